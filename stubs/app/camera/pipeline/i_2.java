// Stand-in for CameraX's RecordingStats.
package app.camera.pipeline;

public class i_2 {}
