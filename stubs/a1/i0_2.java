// Stand-in for Flutter BasicMessageChannel.Reply (h).
package a1;

public interface i0_2 {
    void h(Object reply);
}
