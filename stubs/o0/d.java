// Stand-in for CameraX FutureChain (its completer).
package o0;

public class d {
    public n1.i_2 r;
}
