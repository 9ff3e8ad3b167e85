/*
 * Checks that ChangeForwarder posts each value to its ObserverHost instead of calling it directly,
 * so the host sees the value only after the main looper runs.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangeForwarderTest {
    @Test
    public void handsEachValueToTheOwnerOnItsExecutor() {
        ObserverHost host = new ObserverHost();
        ChangeForwarder forwarder = new ChangeForwarder(host);
        forwarder.onChanged("open");
        assertNull(host.lastValue);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("open", host.lastValue);
        // The host also receives the forwarder itself as the observer.
        assertEquals(forwarder, host.lastObserver);
    }
}
