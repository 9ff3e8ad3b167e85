// Stand-in for a camera-pipe event carrier (a the event).
package w;

public class c_2 {
    public final Object a;

    public c_2(Object event) {
        this.a = event;
    }
}
