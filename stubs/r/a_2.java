// Stand-in for a camera-pipe-integration quirk-chosen mode holder (one constant per choice).
package r;

public final class a_2 {
    public static final a_2 r = new a_2("r");
    public static final a_2 s = new a_2("s");
    public static final a_2 t = new a_2("t");
    public static final a_2 v = new a_2("v");
    public static final a_2 x = new a_2("x");
    public static final a_2 z = new a_2("z");
    public final String name;

    private a_2(String name) {
        this.name = name;
    }
}
