// Stands in for the unidentified options type that OwnerHolder receives and ignores.
package app.camera.pipeline;

public interface ComponentOptions {
}
