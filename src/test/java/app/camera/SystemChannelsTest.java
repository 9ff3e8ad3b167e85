/*
 * Each test builds a fresh FlutterEngine in setUp and puts its own handler or payload onto one of
 * the engine's channels. It then feeds an encoded message through the DartExecutor as if it came
 * from Dart, and decodes the reply. The keyboard, localization and accessibility channels are
 * covered. The sent list gathers the accessibility events that a parent view intercepts.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import app.camera.pipeline.DispatchAdapter;
import io.flutter.embedding.android.KeyboardManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.engine.systemchannels.LocalizationChannel;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.view.AccessibilityBridge;

/** The system channels the engine creates, called as the Dart side calls them. */
@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {
    /**
     * Events the FrameLayout parent receives from the root view, in arrival order; entries 0 to 3
     * are checked.
     */
    private final List<AccessibilityEvent> sent = new ArrayList<>();
    private FlutterEngine engine;
    private DartExecutor dart;

    @Before
    public void setUp() {
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        dart = engine.getDartExecutor();
    }

    /**
     * Encodes a method call with the given codec, delivers it on the named channel and decodes the
     * reply envelope; an error envelope comes out of decodeEnvelope as a FlutterException.
     */
    private Object call(String channel, MethodCodec codec, String method, Object arguments) {
        ByteBuffer[] reply = new ByteBuffer[1];
        // The decode below reads reply[0] straight away, so the reply must be given synchronously.
        dart.handleMessageFromDart(channel, codec.encodeMethodCall(new MethodCall(method, arguments)), r -> reply[0] = r);
        return codec.decodeEnvelope(reply[0]);
    }

    @Test
    public void keyboardStateIsThePressedKeysOfTheKeyboardManager() {
        KeyEmbedderResponder responder = new KeyEmbedderResponder();
        // One pressed key is recorded, 0x70004 mapped to 0x61, and the channel is expected to
        // return exactly this pair.
        responder.pressingRecords.put(0x70004L, 0x61L);
        // The channel's payload is replaced, so getKeyboardState reads this manager's responders.
        engine.keyboardChannel.payload = new KeyboardManager(new KeyboardManager.Responder[] {responder});

        // getKeyboardState takes no arguments and answers with a map equal to pressingRecords.
        Object state = call("flutter/keyboard", StandardMethodCodec.INSTANCE, "getKeyboardState", null);

        Map<Object, Object> expected = new HashMap<>();
        expected.put(0x70004L, 0x61L);
        assertEquals(expected, state);
    }

    @Test
    public void stringResourceIsAnsweredFromTheProviderAndAMissingKeyIsAnError() throws Exception {
        List<String> asked = new ArrayList<>();
        // The handler records each key and locale pair it is asked for and always answers "Titel".
        engine.localizationChannel.secondary = (LocalizationChannel.LocalizationMessageHandler) (key, locale) -> {
            asked.add(key + "/" + locale);
            return "Titel";
        };

        // JSONMethodCodec carries the arguments as a JSON object with key and locale fields.
        Object answer = call("flutter/localization", JSONMethodCodec.INSTANCE, "Localization.getStringResource",
                new JSONObject().put("key", "title").put("locale", "de-DE"));
        assertEquals("Titel", answer);
        assertEquals("title/de-DE", asked.get(0));

        // Without a key the channel answers with an error envelope, so the call throws
        // FlutterException with the code "error".
        try {
            call("flutter/localization", JSONMethodCodec.INSTANCE, "Localization.getStringResource", new JSONObject());
            fail();
        } catch (FlutterException e) {
            assertEquals("error", e.code);
        }
    }

    @Test
    public void accessibilityMessagesReachTheViewBridgeAndAreAnswered() {
        Context context = RuntimeEnvironment.getApplication();
        View root = new View(context);
        // The root's accessibility events bubble up to its parent through
        // requestSendAccessibilityEvent, and this override captures them instead of passing them
        // on.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                sent.add(event);
                return true;
            }
        };
        parent.addView(root);
        // The channel's handler wraps a bridge over root, so the messages below produce events
        // from that view.
        engine.accessibilityChannel.handler = new io.flutter.view.c_2(new AccessibilityBridge(root));

        // focus, tap and longPress are sent in turn for node 7, and each event type is read back
        // by its index.
        int[] types = new int[3];
        String[] names = {"focus", "tap", "longPress"};
        for (int i = 0; i < names.length; i++) {
            HashMap<String, Object> message = new HashMap<>();
            message.put("type", names[i]);
            message.put("nodeId", 7);
            assertNull(send(message));
            // sent.get(i) lines up only if each message added exactly one event.
            types[i] = sent.get(i).getEventType();
        }
        assertEquals(AccessibilityEvent.TYPE_VIEW_FOCUSED, types[0]);
        assertEquals(AccessibilityEvent.TYPE_VIEW_CLICKED, types[1]);
        assertEquals(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED, types[2]);

        // An announce message carries its text under data.message.
        HashMap<String, Object> announce = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("message", "Gespeichert");
        announce.put("type", "announce");
        announce.put("data", data);
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The manager is enabled before the announce is sent, unlike the three messages above.
        Shadows.shadowOf(manager).setEnabled(true);
        assertNull(send(announce));
        // The announcement is the fourth event, at index 3, and its first text entry is the
        // message.
        assertEquals(AccessibilityEvent.TYPE_ANNOUNCEMENT, sent.get(3).getEventType());
        assertEquals("Gespeichert", sent.get(3).getText().get(0).toString());
    }

    /**
     * Like call, but the accessibility channel takes StandardMessageCodec messages instead of
     * method calls; every message here expects a null reply.
     */
    private Object send(Map<String, Object> message) {
        ByteBuffer[] reply = new ByteBuffer[1];
        boolean[] answered = new boolean[1];
        dart.handleMessageFromDart("flutter/accessibility", StandardMessageCodec.INSTANCE.encodeMessage(message), r -> {
            answered[0] = true;
            reply[0] = r;
        });
        // Fails if the channel never replied, which would otherwise show up only as a decode of
        // null.
        assertTrue(answered[0]);
        return StandardMessageCodec.INSTANCE.decodeMessage(reply[0]);
    }
}
