// Stand-in for CameraX FutureCallback (b = onSuccess, a = onFailure).
package o0;

public interface c_2 {
    void b(Object result);

    void a(Throwable error);
}
