// Stand-in for androidx.lifecycle.Observer (a LiveData observer).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
