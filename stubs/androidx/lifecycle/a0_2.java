// Stand-in for androidx.lifecycle.Observer.
package androidx.lifecycle;

public interface a0_2 {
    void onChanged(Object value);
}
