// Stand-in for CameraX OpenGlRenderer (initialized a, GL thread c, input format l, pending m).
package t0;

public class h_2 {
    public boolean a;
    public Thread c;
    public v0.f_2 l;
    public Object m;

    public void l(Object pending) {
        this.m = pending;
    }
}
