// Stand-in for camera-pipe-integration StreamConfigurationMapCompat
package p;

/**
 * This stub only stores the map, while the library class also answers output-size queries.
 */
public class j_2 {
    public final android.hardware.camera2.params.StreamConfigurationMap map;
    public final r.h_2 outputSizes;

    public j_2(android.hardware.camera2.params.StreamConfigurationMap map, r.h_2 outputSizes) {
        this.map = map;
        this.outputSizes = outputSizes;
    }
}
