// Stand-in for a camera-pipe state listener made with a kind (r: its shared instance).
package a1;

public class s1_2 {
    public static final s1_2 r = new s1_2(0);
    public final int kind;

    public s1_2(int kind) {
        this.kind = kind;
    }
}
