// Stand-in for CameraX DynamicRange.
package app.camera.core;

public class DynamicRangeSpec {
}
