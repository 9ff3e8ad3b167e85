// Stands in for the unidentified owner type that OwnerHolder keeps (library not identifiable).
package app.camera.pipeline;

public class StretchBuffers {
}
