package app.camera.pipeline;

import java.util.Objects;

public abstract class ComponentHolder {
  public final StretchBuffers owner;

  public ComponentHolder(StretchBuffers owner, ComponentOptions options) {
    // Throws NullPointerException before any field is set.
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
}
