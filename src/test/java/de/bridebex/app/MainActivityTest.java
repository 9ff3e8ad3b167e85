/*
 * Drives the main activity through its lifecycle and checks the display mode it asks for, the
 * resumed flag it keeps in push state, its media stores and its shutdown. Supported modes are set
 * only after setup, so the pause and resume that follow are what make the activity choose among
 * them.
 */
package de.bridebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Display;
import android.view.WindowManager;

import app.channel.PushState;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
    }

    private static Display.Mode mode(int id, int width, int height, float rate) {
        return ShadowDisplayManager.ModeBuilder.modeBuilder(id)
                .setWidth(width).setHeight(height).setRefreshRate(rate).build();
    }

    @Test
    public void startsResumesWithTheFastestMatchingModePausesAndStops() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Display display = activity.getWindow().getDecorView().getDisplay();
        Display.Mode current = display.getMode();
        int width = current.getPhysicalWidth();
        int height = current.getPhysicalHeight();
        // The current mode plus three more: 120 Hz and 90 Hz at the same physical size, and 144 Hz
        // at half the width and height.
        ShadowDisplayManager.setSupportedModes(display.getDisplayId(),
                current,
                mode(current.getModeId() + 1, width, height, 120f),
                mode(current.getModeId() + 2, width, height, 90f),
                mode(current.getModeId() + 3, width / 2, height / 2, 144f));

        controller.pause();
        assertFalse(PushState.activityResumed);
        controller.resume();
        assertTrue(PushState.activityResumed);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Of the same-size modes, 120 Hz beats 90 Hz. The 144 Hz mode is faster but does not match
        // the size, so the expected id is current plus one.
        assertEquals(current.getModeId() + 1, params.preferredDisplayModeId);
        assertEquals(120f, params.preferredRefreshRate, 0.001f);
        assertNotNull(activity.encryptedMediaStore);
        // This is a reference comparison: the first photo store must be the same encrypted store
        // object, not merely an equal one.
        assertTrue(activity.photoStore.first == activity.encryptedMediaStore);

        controller.pause().stop().destroy();
        assertFalse(activity.active);
        assertTrue(activity.backgroundExecutor.isShutdown());
    }
}
