// Stand-in for CameraX SurfaceProcessorNode/DefaultSurfaceProcessor (renderer, released flag).
package app.camera.effect;

public class EffectPipeline {
    public Renderer renderer = new Renderer();
    public boolean encodingPaused;

    public static class Renderer {
        public app.camera.core.DynamicRangeSpec dynamicRange;

        public void configure(app.camera.core.DynamicRangeSpec dynamicRange) {
            this.dynamicRange = dynamicRange;
        }
    }
}
