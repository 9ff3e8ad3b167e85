// Stand-in for CameraX SurfaceRequest.TransformationInfo.
package d0;

public class l_2 {

    public boolean d_2;
}
