// Stand-in for CameraX DualSurfaceProcessor (renderer, released flag).
package app.camera.stream;

public class DualEffectPipeline {
    public app.camera.effect.EffectPipeline.Renderer renderer = new app.camera.effect.EffectPipeline.Renderer();
    public boolean paused;
}
