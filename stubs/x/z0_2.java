// Stand-in for camera-pipe's camera device manager: c its error listener, l the lazy setup provider.
package x;

public class z0_2 {
    public final f1_2 c;
    public final kotlin.Lazy<Object> l;

    public z0_2(f1_2 errors, kotlin.Lazy<Object> setupProvider) {
        this.c = errors;
        this.l = setupProvider;
    }
}
