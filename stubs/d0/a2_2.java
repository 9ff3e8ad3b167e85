// Stand-in for CameraX SafeCloseImageReaderProxy.
package d0;

public class a2_2 implements j0.j1_2 {
    @Override
    public d0.k1_2 acquireLatestImage() {
        return null;
    }
}
