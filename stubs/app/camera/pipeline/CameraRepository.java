// Stands in for the unidentified camera repository that DefaultTask hands to OwnerHolder as its owner.
package app.camera.pipeline;

public class CameraRepository extends StretchBuffers {
}
