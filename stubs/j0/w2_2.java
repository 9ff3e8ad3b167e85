// Stands in for CameraX UseCaseConfig's option keys (w: surface occupancy priority, I: capture type).
package j0;

public class w2_2 {
    public static final g_2 w = new g_2("surfaceOccupancyPriority");
    public static final g_2 I = new g_2("captureType");
}
