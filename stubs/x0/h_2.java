// Stand-in for CameraX's ImmutableImageInfo.
package x0;

public class h_2 {
    public final Object a;
    public final j0.r2_2 b;
    public final long c;

    public h_2(Object sensorToBuffer, j0.r2_2 tags, long timestamp) {
        this.a = sensorToBuffer;
        this.b = tags;
        this.c = timestamp;
    }
}
