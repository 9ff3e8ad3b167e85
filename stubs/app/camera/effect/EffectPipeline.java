// Stand-in for CameraX SurfaceProcessorNode/DefaultSurfaceProcessor (renderer, released flag).
package app.camera.effect;

import androidx.camera.core.DynamicRange;

public class EffectPipeline {
    public Renderer renderer = new Renderer();
    public boolean encodingPaused;

    public static class Renderer {
        public DynamicRange dynamicRange;

        /**
         * Only records the range; CameraX's renderer initialises OpenGL here.
         */
        public void configure(DynamicRange dynamicRange) {
            this.dynamicRange = dynamicRange;
        }
    }
}
