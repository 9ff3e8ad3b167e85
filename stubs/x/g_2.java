// Stand-in for camera-pipe's camera-open failure report: error kind, error code, cause and flags.
package x;

public final class g_2 {
    public final jobs.m2_2 a;
    public final w.i_2 b;
    public final Throwable c;
    public final int d;

    public g_2(jobs.m2_2 kind, w.i_2 code, Throwable cause, int flags) {
        this.a = kind;
        this.b = code;
        this.c = cause;
        this.d = flags;
    }
}
