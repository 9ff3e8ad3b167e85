// Stands in for media3 SampleQueue.SharedSampleMetadata; b is its DRM session reference.
package f3;

public class b1_2 {
    public final Object b;

    public b1_2(Object b) {
        this.b = b;
    }
}
