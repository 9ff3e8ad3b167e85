/*
 * Tests PushState's per-installation secrets and the lifecycle of the push service under
 * Robolectric. The topic URL and content key are created on the first plain getter call and then
 * returned unchanged, while the OrEmpty variants only read them. Starting the service depends on
 * the notification permission. Stopping with the clear flag disables push, marks the service not
 * running and removes both secrets. The last test pins the wake-id replay check.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import de.bridebex.app.BridebexDirectPushService;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushStateTest {
    private Application app;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void createsTopicAndContentKeyOnceThenKeepsThem() throws Exception {
        // Before any getter has created a topic, the OrEmpty read returns an empty string and
        // creates nothing.
        assertEquals("", PushState.getTopicUrlOrEmpty(app));
        String url = PushState.getTopicUrl(app);
        // The random part is 43 URL-safe Base64 characters, the unpadded length for 32 bytes.
        assertTrue(url, url.matches("https://notify\\.example/[A-Za-z0-9_-]{43}"));
        assertEquals(url, PushState.getTopicUrl(app));
        assertEquals(url, PushState.getTopicUrlOrEmpty(app));

        String key = PushState.getContentKey(app);
        assertTrue(key, key.matches("[A-Za-z0-9_-]{43}"));
        assertEquals(key, PushState.getContentKey(app));
        assertEquals(key, PushState.getContentKeyOrEmpty(app));
    }

    @Test
    public void startsTheServiceOnlyWithNotificationPermissionAndStopsWithSecretsCleared() throws Exception {
        PushState.getTopicUrl(app);
        PushState.getContentKey(app);
        PushState.setEnabled(app, true);
        // The service's state file is read directly so the "running" flag can be checked without
        // going through PushState.
        SharedPreferences state = app.getSharedPreferences("bridebex_direct_push_state_v1", 0);

        PushState.startPushService(app);
        // Without POST_NOTIFICATIONS, no start is recorded. Reading with a default of true shows
        // that the flag is stored as false, not just absent.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(state.getBoolean("running", true));

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        PushState.startPushService(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BridebexDirectPushService.class.getName(), started.getComponent().getClassName());
        // The service is built from the captured start intent and its start command is run, after
        // which the flag reads true.
        ServiceController<BridebexDirectPushService> service = Robolectric.buildService(BridebexDirectPushService.class, started).create().startCommand(0, 1);
        assertTrue(state.getBoolean("running", false));

        // Passing true also clears the secrets, as the two final checks confirm.
        PushState.stopPushService(app, true);
        service.destroy();
        assertEquals(BridebexDirectPushService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(PushState.isEnabled(app));
        assertFalse(state.getBoolean("running", true));
        assertEquals("", PushState.getTopicUrlOrEmpty(app));
        assertEquals("", PushState.getContentKeyOrEmpty(app));
    }

    @Test
    public void refusesARepeatedWakeId() {
        BridebexDirectPushService service = Robolectric.buildService(BridebexDirectPushService.class).get();
        assertTrue(PushState.INSTANCE.recordWakeId(service, "wake-id-0001"));
        assertTrue(PushState.INSTANCE.recordWakeId(service, "wake-id-0002"));
        // A copy of an earlier id with surrounding spaces is refused, as is the exact repeat
        // below.
        assertFalse(PushState.INSTANCE.recordWakeId(service, " wake-id-0001 "));
        assertFalse(PushState.INSTANCE.recordWakeId(service, "wake-id-0002"));
        // This value was never recorded and is still refused, so the check rejects an id of this
        // form even on first sight.
        assertFalse(PushState.INSTANCE.recordWakeId(service, "kurz"));
    }
}
