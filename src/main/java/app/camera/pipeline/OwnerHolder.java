/*
 * Abstract base that keeps a required, non-null StretchBuffers owner; the options argument is not
 * stored.
 */
package app.camera.pipeline;

import java.util.Objects;

public abstract class OwnerHolder {
  public final StretchBuffers owner;

  public OwnerHolder(StretchBuffers owner, ComponentOptions options) {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
}
