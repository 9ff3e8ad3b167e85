// Stands in for CameraX ImageInputConfig's option keys (h: input dynamic range).
package j0;

public class g1_2 {
    public static final g_2 h = new g_2("inputDynamicRange");
}
