// Stands in for the unidentified camera repository that DefaultTask hands to ComponentHolder as its owner.
package app.camera.pipeline;

public class CameraRepository extends StretchBuffers {
}
