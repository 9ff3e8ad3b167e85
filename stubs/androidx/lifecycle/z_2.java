// Stand-in for androidx.lifecycle.LiveData (observers; i removes one).
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public class z_2 {
    public final Set<a0_2> observers = new LinkedHashSet<>();

    public void i(a0_2 observer) {
        observers.remove(observer);
    }
}
