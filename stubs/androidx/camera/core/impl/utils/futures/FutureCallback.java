// Stand-in for CameraX FutureCallback.
package androidx.camera.core.impl.utils.futures;

public interface FutureCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}
