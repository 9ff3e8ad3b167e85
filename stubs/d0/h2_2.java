// Stand-in for CameraX SurfaceRequest.TransformationInfoListener (g).
package d0;

public interface h2_2 {
    void g(l_2 info);
}
