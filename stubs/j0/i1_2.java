// Stand-in for CameraX ImageReaderProxy.OnImageAvailableListener (e).
package j0;

public interface i1_2 {
    void e(j1_2 imageReader);
}
