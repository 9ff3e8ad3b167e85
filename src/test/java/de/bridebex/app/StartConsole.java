package de.bridebex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import i7.n_2;
import i7.x_2;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import keystore.AndroidKeyStoreProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start command: runs the app's launcher activity under Robolectric with the Flutter
 * host stand-in and plays the Dart side from standard input, one call per line:
 * {@code <channel> <method> [<JSON arguments>]}. The pseudo channel {@code android} gives the
 * answers of the system: {@code android permission {"requestCode":2401,"granted":true}} and
 * {@code android result {"requestCode":2301,"resultCode":-1,"data":"content://..."}}.
 * A string "base64:..." stands for bytes, both ways.
 */
@RunWith(RobolectricTestRunner.class)
public class StartConsole {
    private final AtomicInteger open = new AtomicInteger();
    // What the app last asked for, by request code: the started activity or the permissions.
    private final Map<Integer, Intent> started = new HashMap<>();
    private final Map<Integer, String[]> asked = new HashMap<>();

    public static void main(String[] args) {
        int code = 0;
        for (Failure failure : new JUnitCore().run(StartConsole.class).getFailures()) {
            System.err.println(failure.getTrace());
            code = 1;
        }
        System.exit(code);
    }

    @Test
    public void run() throws Exception {
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        DartExecutor dart = ((x6.d) activity).getFlutterEngine().getDartExecutor();
        ShadowActivity shadow = shadowOf(activity);
        say("started " + launcher.getName());

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            // Opened by name: Maven, which starts this console, reads from its own standard input too.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    new FileInputStream(System.getProperty("start.calls", "/dev/stdin")), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
            }
            lines.add("\u0000");
        });
        reader.setDaemon(true);
        reader.start();

        ShadowActivity.PermissionsRequest lastRequest = null;
        long quietSince = 0;
        boolean ended = false;
        while (!ended || (open.get() > 0 && System.currentTimeMillis() - quietSince < 60_000)) {
            String line = lines.poll(10, TimeUnit.MILLISECONDS);
            if (line != null && line.equals("\u0000")) {
                ended = true;
                quietSince = System.currentTimeMillis();
            } else if (line != null && !line.isBlank()) {
                try {
                    handle(line.trim(), activity, dart);
                } catch (Exception e) {
                    say("failed " + e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
                // A permission request shows as its own line below.
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                    started.put(next.requestCode, next.intent);
                    say("activity " + next.requestCode + " " + next.intent.getAction() + " " + next.intent.getType());
                }
            }
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != lastRequest) {
                lastRequest = request;
                asked.put(request.requestCode, request.requestedPermissions);
                say("permission " + request.requestCode + " " + toJson(List.of(request.requestedPermissions)));
            }
        }
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void handle(String line, Activity activity, DartExecutor dart) throws Exception {
        String[] parts = line.split("\\s+", 3);
        String channel = parts[0];
        String method = parts.length > 1 ? parts[1] : "";
        Object args = parts.length > 2 ? fromJson(new JSONTokener(parts[2]).nextValue()) : null;
        if (channel.equals("android")) {
            Map<?, ?> answer = (Map<?, ?>) args;
            int requestCode = ((Number) answer.get("requestCode")).intValue();
            if (method.equals("permission")) {
                boolean granted = Boolean.TRUE.equals(answer.get("granted"));
                String[] permissions = asked.remove(requestCode);
                int[] results = new int[permissions.length];
                Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (granted) {
                    shadowOf(activity.getApplication()).grantPermissions(permissions);
                }
                activity.onRequestPermissionsResult(requestCode, permissions, results);
            } else {
                Intent data = null;
                if (answer.get("data") != null) {
                    data = new Intent().setData(Uri.parse((String) answer.get("data")));
                }
                shadowOf(activity).receiveResult(started.remove(requestCode), ((Number) answer.get("resultCode")).intValue(), data);
            }
            return;
        }
        if (method.equals("listen")) {
            dart.setDartMessageHandler(channel, (message, reply) -> {
                say("event " + channel + " " + toJson(x_2.b.decodeEnvelope(message)));
                reply.reply(null);
            });
        }
        open.incrementAndGet();
        dart.handleMessageFromDart(channel, x_2.b.encodeMethodCall(new n_2(method, args)), reply -> {
            open.decrementAndGet();
            if (reply == null) {
                say("notImplemented " + channel + " " + method);
                return;
            }
            try {
                say("reply " + channel + " " + method + " " + toJson(x_2.b.decodeEnvelope(reply)));
            } catch (FlutterException e) {
                say("error " + channel + " " + method + " " + e.code + " " + toJson(e.getMessage())
                        + " " + toJson(e.details));
            }
        });
    }

    private static synchronized void say(String text) {
        System.out.println(text);
        System.out.flush();
    }

    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject object) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray array) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (json instanceof String text && text.startsWith("base64:")) {
            return Base64.decode(text.substring(7), Base64.NO_WRAP);
        }
        if (json instanceof Long number && number == number.intValue()) {
            return number.intValue();
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static String toJson(Object value) {
        if (value instanceof byte[] bytes) {
            return toJson("base64:" + Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
        if (value instanceof Map<?, ?> map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(JSONObject.quote(String.valueOf(entry.getKey())))
                        .append(':').append(toJson(entry.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List<?> list) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : list) {
                out.append(out.length() > 1 ? "," : "").append(toJson(item));
            }
            return out.append(']').toString();
        }
        if (value instanceof String text) {
            return JSONObject.quote(text).replace("\\/", "/");
        }
        return String.valueOf(value);
    }
}
