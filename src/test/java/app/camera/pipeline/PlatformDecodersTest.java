/*
 * Checks the static DispatchAdapter parsers that turn Dart-side JSON values into Android platform
 * values. Orientation lists fold into one int, overlays and UI modes are looked up by name, a
 * chrome style fills only the fields present in the JSON, and editing state becomes a five-entry
 * map. Every parser is called with null as its first argument, so these inputs must not need it.
 */
package app.camera.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;

/** The platform and text-input channel values decoded from the JSON the Dart side sends. */
@RunWith(RobolectricTestRunner.class)
public class PlatformDecodersTest {
    @Test
    public void orientationsMapToTheScreenOrientation() throws Exception {
        // Each assertion compares the exact int returned, so a change in how orientation names
        // combine shows up here as a different number.
        assertEquals(1, DispatchAdapter.parseOrientations(null, new JSONArray("[\"DeviceOrientation.portraitUp\"]")));
        // Two landscape values fold into a single result, 11, rather than only the first value
        // being taken.
        assertEquals(11, DispatchAdapter.parseOrientations(null,
                new JSONArray("[\"DeviceOrientation.landscapeRight\",\"DeviceOrientation.landscapeLeft\"]")));
        // portraitDown and landscapeRight share no orientation constant: the first requested one is taken
        assertEquals(9, DispatchAdapter.parseOrientations(null,
                new JSONArray("[\"DeviceOrientation.portraitDown\",\"DeviceOrientation.landscapeRight\"]")));
        // All four orientations together give 13.
        assertEquals(13, DispatchAdapter.parseOrientations(null, new JSONArray("[\"DeviceOrientation.portraitUp\","
                + "\"DeviceOrientation.portraitDown\",\"DeviceOrientation.landscapeLeft\",\"DeviceOrientation.landscapeRight\"]")));
        // An empty list gives -1 rather than throwing.
        assertEquals(-1, DispatchAdapter.parseOrientations(null, new JSONArray("[]")));
        try {
            DispatchAdapter.parseOrientations(null, new JSONArray("[\"DeviceOrientation.sideways\"]"));
            fail();
        } catch (Exception e) {
            // The exact class is compared, so an unknown name must reach the caller as
            // NoSuchFieldException itself, not wrapped in another exception.
            assertEquals(NoSuchFieldException.class, e.getClass());
        }
    }

    @Test
    public void overlaysAndUiModeAreDecodedByName() throws Exception {
        // The overlays come back in the order of the JSON array: bottom before top.
        assertEquals(Arrays.asList(PlatformChannel.SystemUiOverlay.BOTTOM_OVERLAYS, PlatformChannel.SystemUiOverlay.TOP_OVERLAYS), DispatchAdapter.parseSystemUiOverlays(null,
                new JSONArray("[\"SystemUiOverlay.bottom\",\"SystemUiOverlay.top\"]")));
        assertEquals(3, DispatchAdapter.parseSystemUiMode(null, "SystemUiMode.immersiveSticky"));
        assertEquals(4, DispatchAdapter.parseSystemUiMode(null, "SystemUiMode.edgeToEdge"));
    }

    @Test
    public void chromeStyleTakesGivenValuesAndLeavesTheRestUnset() throws Exception {
        PlatformChannel.SystemChromeStyle style = DispatchAdapter.parseSystemChromeStyle(null, new JSONObject(
                "{\"statusBarColor\":-16777216,\"statusBarIconBrightness\":\"Brightness.light\","
                + "\"systemNavigationBarIconBrightness\":\"Brightness.dark\",\"systemNavigationBarContrastEnforced\":false,"
                + "\"systemNavigationBarColor\":null}"));
        assertEquals(Integer.valueOf(-16777216), style.statusBarColor);
        // "Brightness.light" decodes to 2, and "Brightness.dark" decodes to 1 below.
        assertEquals(2, style.statusBarIconBrightness);
        // A key missing from the JSON leaves its field null.
        assertNull(style.systemStatusBarContrastEnforced);
        // An explicit JSON null also leaves the field null, the same as a missing key.
        assertNull(style.systemNavigationBarColor);
        assertEquals(1, style.systemNavigationBarIconBrightness);
        assertNull(style.systemNavigationBarDividerColor);
        // A false in the JSON is kept as Boolean.FALSE and not turned into null, so false and
        // absent stay distinct.
        assertEquals(Boolean.FALSE, style.systemNavigationBarContrastEnforced);
    }

    @Test
    public void editingStateHoldsTextSelectionAndComposing() {
        Map<String, Object> expected = new HashMap<>();
        expected.put("text", "Hallo");
        expected.put("selectionBase", 1);
        expected.put("selectionExtent", 3);
        expected.put("composingBase", -1);
        expected.put("composingExtent", -1);
        // The five arguments become the map's values unchanged, including the -1 composing bounds.
        assertEquals(expected, DispatchAdapter.createEditingState("Hallo", 1, 3, -1, -1));
    }
}
