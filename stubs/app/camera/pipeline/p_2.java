// Stand-in for CameraX's OutputOptions.
package app.camera.pipeline;

public class p_2 {}
