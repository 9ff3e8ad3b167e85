// Stand-in for the Flutter embedding's EventChannel.StreamHandler (i7.i_2): M is onListen.
package i7;

public interface i_2 {
    void M(h_2 sink);

    void onCancel();
}
