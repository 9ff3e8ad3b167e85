// Stand-in for CameraX ImageReaderProxy.
package j0;

public interface j1_2 {
    d0.k1_2 acquireLatestImage();
}
