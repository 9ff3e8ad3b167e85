// Stand-in for CameraX ImageReaderProxy; a reader here only hands out images, the rest belongs to readers that wrap a real one.
package j0;

import android.view.Surface;
import java.util.concurrent.Executor;

public interface j1_2 {
    d0.k1_2 acquireLatestImage();

    default d0.k1_2 k() {
        throw new UnsupportedOperationException();
    }

    default void c(i1_2 listener, Executor executor) {
        throw new UnsupportedOperationException();
    }

    default void close() {}

    default int d() {
        throw new UnsupportedOperationException();
    }

    default void e() {}

    default int g() {
        throw new UnsupportedOperationException();
    }

    default int getHeight() {
        throw new UnsupportedOperationException();
    }

    default Surface getSurface() {
        throw new UnsupportedOperationException();
    }

    default int getWidth() {
        throw new UnsupportedOperationException();
    }
}
