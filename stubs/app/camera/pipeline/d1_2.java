// Stand-in for CameraX's wrapped ImageReaderProxy (the reader an image-tagging adapter forwards to).
package app.camera.pipeline;

import android.view.Surface;
import java.util.concurrent.Executor;

public interface d1_2 {
    d0.k1_2 acquireLatestImage();

    d0.k1_2 k();

    void c(j0.i1_2 listener, Executor executor);

    void close();

    int d();

    void e();

    int g();

    int getHeight();

    Surface getSurface();

    int getWidth();
}
