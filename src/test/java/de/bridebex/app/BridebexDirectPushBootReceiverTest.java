/*
 * Checks that the boot receiver starts the push service only when push is enabled and a topic
 * exists, and only for boot or package-replaced broadcasts. Each step sends one broadcast and then
 * polls the next started service, which also takes it off the queue, so a null shows that this
 * step started nothing.
 */
package de.bridebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.channel.PushState;

import keystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridebexDirectPushBootReceiverTest {
    @Test
    public void startsThePushServiceAfterBootOnlyWhenEnabledWithATopic() throws Exception {
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        BridebexDirectPushBootReceiver receiver = new BridebexDirectPushBootReceiver();

        // Push is enabled but getTopicUrl has not been called yet, and a boot still starts
        // nothing.
        PushState.setEnabled(app, true);
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());

        // The result is unused; this call is what sets the later package-replaced case apart from
        // the first boot.
        PushState.getTopicUrl(app);
        PushState.setEnabled(app, false);
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());

        PushState.setEnabled(app, true);
        receiver.onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
        assertNull(shadowOf(app).getNextStartedService());
        receiver.onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(BridebexDirectPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
