// Stand-in for CameraX SurfaceProcessorNode output.
package app.camera.effect;

public class EffectOutput {
}
