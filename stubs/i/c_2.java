// Stand-in for CameraX CaptureNode: a the current request; i takes an image, k a capture error; as a processing queue (e its channel, f the waiting items) a ends it.
package i;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d_2;
    public Object e;
    public Object f;
    public final List<d0.k1_2> images = new ArrayList<>();
    public final List<i0.e_2> errors = new ArrayList<>();

    public void i(d0.k1_2 image) {
        images.add(image);
    }

    public void k(i0.e_2 error) {
        errors.add(error);
    }

    /** Ends a processing queue: the channel is closed with the error (null on a normal end) and waiting items are dropped. */
    public static void a(c_2 queue, Throwable error) {
        ((w8.h_2) queue.e).h(error, false);
        ((List<?>) queue.f).clear();
    }
}
