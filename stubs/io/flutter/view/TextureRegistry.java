// Stand-in for the Flutter embedding's TextureRegistry, as far as the callback of a SurfaceProducer.
package io.flutter.view;

public interface TextureRegistry {
    interface SurfaceProducer {
        interface Callback {
            void onSurfaceAvailable();

            void onSurfaceCleanup();
        }
    }
}
