// Stands in for the unidentified options type that ComponentHolder receives and ignores.
package app.camera.pipeline;

public interface ComponentOptions {
}
