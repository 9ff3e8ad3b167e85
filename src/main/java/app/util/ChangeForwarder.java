/*
 * Observer that wraps each changed value, together with this forwarder, in a DispatchTask tagged 1
 * and hands it to the owner's executor.
 */
package app.util;

import androidx.lifecycle.Observer;

public final class ChangeForwarder implements Observer {
    public final ObserverHost owner;

    public ChangeForwarder(ObserverHost owner) {
        this.owner = owner;
    }

    @Override public final void onChanged(Object v) {
        owner.executor.u(new DispatchTask(1, this, v));
    }
}
