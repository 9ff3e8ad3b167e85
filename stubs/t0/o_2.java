// Stand-in for CameraX DualSurfaceProcessorNode.OutConfig (its targets f).
package t0;

public class o_2 {
    public int f;
}
