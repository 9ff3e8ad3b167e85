package de.bridebex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.media.MediaDataSource;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.CodeSigner;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.JSONMethodCodec;

/**
 * The README's start command: runs the app's launcher activity under Robolectric with the Flutter
 * host stand-in and plays the Dart side from standard input, one call per line:
 * {@code <channel> <method> [<JSON arguments>]}. The pseudo channel {@code android} gives the
 * answers of the system and the user: {@code android permission {"requestCode":2401,"granted":true}},
 * {@code android result {"requestCode":2301,"resultCode":-1,"data":"content://..."}} (with
 * {@code "output":"<file>"} the camera app's photo), {@code android grant {"permissions":[...]}} and
 * {@code android broadcast {"action":"..."}}, {@code android microphone {"input":"<file>"}} and
 * {@code android installed {"apk":"<file>"}}. A string "base64:..." stands for bytes, both ways.
 * It plays the device too: its player plays any file, its extractor reads WAV files, its recorder
 * writes what the microphone hears, its package manager reads v1-signed APKs, and the Android
 * clock follows the real one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StartConsole.DeviceExtractor.class, StartConsole.DeviceRecorder.class, StartConsole.DevicePackageManager.class})
public class StartConsole {
    // Channels whose messages the Flutter framework writes with the JSON method codec, and the
    // one message channel (standard message codec) the console sends to.
    private static final Set<String> JSON_CHANNELS = Set.of("flutter/platform", "flutter/textinput", "flutter/localization");
    private static final String ACCESSIBILITY = "flutter/accessibility";
    private final AtomicInteger open = new AtomicInteger();
    // What the app last asked for, by request code: the started activity or the permission request.
    private final Map<Integer, Intent> started = new HashMap<>();
    private final Map<Integer, Intent> asked = new HashMap<>();
    // The app's running services, by class name.
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    // What the microphone hears: a file whose bytes the recorder writes, or null for silence.
    private static Path microphone;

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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The device's decoder for raw audio hands its input on as 16-bit PCM.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW,
                new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        DartExecutor dart = ((FlutterActivity) activity).getFlutterEngine().getDartExecutor();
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

        long quietSince = 0;
        long clock = System.currentTimeMillis();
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
            // The Android clock goes with the real one; due main-thread tasks run.
            long elapsed = System.currentTimeMillis() - clock;
            clock += elapsed;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsed));
            for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                    asked.put(next.requestCode, next.intent);
                    say("permission " + next.requestCode + " " + toJson(List.of(
                            next.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))));
                } else {
                    started.put(next.requestCode, next.intent);
                    say("activity " + next.requestCode + " " + next.intent.getAction() + " " + next.intent.getType()
                            + (next.intent.getData() == null ? "" : " " + next.intent.getData()));
                }
            }
            runServices(app);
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
            if (method.equals("grant")) {
                shadowOf(activity.getApplication()).grantPermissions(((List<?>) answer.get("permissions")).toArray(new String[0]));
            } else if (method.equals("broadcast")) {
                activity.getApplication().sendBroadcast(new Intent((String) answer.get("action")));
            } else if (method.equals("microphone")) {
                microphone = answer.get("input") == null ? null : Path.of((String) answer.get("input"));
            } else if (method.equals("installed")) {
                // The app as installed from the given APK: its version code and signing certificates.
                PackageManager packageManager = activity.getPackageManager();
                PackageInfo apk = packageManager.getPackageArchiveInfo((String) answer.get("apk"), PackageManager.GET_SIGNING_CERTIFICATES);
                PackageInfo installed = shadowOf(packageManager).getInternalMutablePackageInfo(activity.getPackageName());
                installed.setLongVersionCode(apk.getLongVersionCode());
                installed.versionName = apk.versionName;
                installed.signingInfo = apk.signingInfo;
            } else if (method.equals("permission")) {
                // Answered as the system does: the result of the permission request's activity.
                boolean granted = Boolean.TRUE.equals(answer.get("granted"));
                Intent request = asked.remove(((Number) answer.get("requestCode")).intValue());
                String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[permissions.length];
                Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (granted) {
                    shadowOf(activity.getApplication()).grantPermissions(permissions);
                }
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            } else {
                Intent request = started.remove(((Number) answer.get("requestCode")).intValue());
                if (answer.get("output") != null) {
                    // The camera app writes its photo to the request's EXTRA_OUTPUT before it answers.
                    try (OutputStream out = activity.getContentResolver().openOutputStream(
                            request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
                        Files.copy(Path.of((String) answer.get("output")), out);
                    }
                }
                Intent data = null;
                if (answer.get("data") != null) {
                    data = new Intent().setData(Uri.parse((String) answer.get("data")));
                }
                shadowOf(activity).receiveResult(request, ((Number) answer.get("resultCode")).intValue(), data);
            }
            return;
        }
        if (channel.equals(ACCESSIBILITY)) {
            open.incrementAndGet();
            dart.handleMessageFromDart(channel, StandardMessageCodec.INSTANCE.encodeMessage(args), reply -> {
                open.decrementAndGet();
                say("reply " + channel + " " + method + " " + toJson(StandardMessageCodec.INSTANCE.decodeMessage(reply)));
            });
            return;
        }
        MethodCodec codec = JSON_CHANNELS.contains(channel) ? JSONMethodCodec.INSTANCE : StandardMethodCodec.INSTANCE;
        if (method.equals("listen")) {
            dart.setDartMessageHandler(channel, (message, reply) -> {
                say("event " + channel + " " + toJson(StandardMethodCodec.INSTANCE.decodeEnvelope(message)));
                reply.reply(null);
            });
        }
        open.incrementAndGet();
        dart.handleMessageFromDart(channel, codec.encodeMethodCall(new MethodCall(method, args)), reply -> {
            open.decrementAndGet();
            if (reply == null) {
                say("notImplemented " + channel + " " + method);
                return;
            }
            try {
                say("reply " + channel + " " + method + " " + toJson(codec.decodeEnvelope(reply)));
            } catch (FlutterException e) {
                say("error " + channel + " " + method + " " + e.code + " " + toJson(e.getMessage())
                        + " " + toJson(e.details));
            }
        });
    }

    // Runs each service the app starts as Android does: created once, then each start command
    // delivered; destroyed when the app stops it.
    private void runServices(Application app) throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            say("service start " + name);
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                say("service stop " + intent.getComponent().getClassName());
                service.destroy();
            }
        }
    }

    /** The device's extractor: a WAV file is one raw audio track of its own rate and channels. */
    @Implements(MediaExtractor.class)
    public static class DeviceExtractor extends ShadowMediaExtractor {
        @Implementation
        @Override
        protected void setDataSource(MediaDataSource source) {
            byte[] bytes;
            try {
                bytes = new byte[(int) source.getSize()];
                source.readAt(0, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            ShadowMediaExtractor.reset();
            ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            if (bytes.length >= 12 && new String(bytes, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                    && new String(bytes, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) {
                MediaFormat format = null;
                // Chunks: a four-letter id, a length, the body (padded to an even length).
                for (int at = 12; at + 8 <= bytes.length && wav.getInt(at + 4) >= 0; ) {
                    String id = new String(bytes, at, 4, StandardCharsets.US_ASCII);
                    int length = Math.min(wav.getInt(at + 4), bytes.length - at - 8);
                    if (id.equals("fmt ") && length >= 16) {
                        format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, wav.getInt(at + 12), wav.getShort(at + 10));
                    } else if (id.equals("data") && format != null) {
                        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source), format,
                                Arrays.copyOfRange(bytes, at + 8, at + 8 + length));
                        break;
                    }
                    at += 8 + length + (length & 1);
                }
            }
            super.setDataSource(source);
        }
    }

    /** The device's recorder: its output file exists from start(), and after stop() holds what the microphone heard. */
    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            super.start();
            try {
                Files.write(Path.of(getOutputPath()), new byte[0]);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                if (microphone != null) {
                    Files.copy(microphone, Path.of(getOutputPath()), StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * The device's package manager reads an APK's package name and version code from its manifest,
     * and its signing certificates from its v1 (JAR) signature, which the JDK verifies.
     */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class DevicePackageManager extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected PackageInfo getPackageArchiveInfo(String path, int flags) {
            // Robolectric's asset loading keeps the first APK read from a path; a device reads the
            // file as it is now, so each read goes through a copy of its own.
            Path copy;
            try {
                copy = Files.createTempFile("archive", ".apk");
                Files.copy(Path.of(path), copy, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return null;
            }
            PackageInfo info;
            try {
                info = super.getPackageArchiveInfo(copy.toString(), 0);
            } finally {
                copy.toFile().delete();
            }
            if (info == null || (flags & PackageManager.GET_SIGNING_CERTIFICATES) == 0) {
                return info;
            }
            // A signer counts by its own certificate; an entry outside META-INF that is not signed
            // leaves the APK without signing info.
            LinkedHashSet<Signature> signers = new LinkedHashSet<>();
            try (JarFile jar = new JarFile(new File(path), true)) {
                for (JarEntry entry : Collections.list(jar.entries())) {
                    if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                        continue;
                    }
                    try (InputStream in = jar.getInputStream(entry)) {
                        in.readAllBytes();
                    }
                    if (entry.getCodeSigners() == null) {
                        return info;
                    }
                    for (CodeSigner signer : entry.getCodeSigners()) {
                        signers.add(new Signature(signer.getSignerCertPath().getCertificates().get(0).getEncoded()));
                    }
                }
            } catch (IOException | GeneralSecurityException | SecurityException e) {
                // A damaged or tampered APK does not parse.
                return null;
            }
            if (!signers.isEmpty()) {
                info.signingInfo = new SigningInfo();
                shadowOf(info.signingInfo).setSignatures(signers.toArray(new Signature[0]));
            }
            return info;
        }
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
