// Stand-in for camera-pipe-integration's default request tags (b).
package camerax;

public final class o2_2 {
    public static final o2_2 b = new o2_2();

    private o2_2() {
    }
}
