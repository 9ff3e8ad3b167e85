/*
 * Drives MainActivity through its Flutter method channels under Robolectric, the way the Dart side
 * does. Each call is encoded and sent through the DartExecutor, and the reply envelope is decoded.
 * Covered are secure storage, audio recording and playback, photo capture and picking, recovery
 * export, local media, push, legacy migration, and update download and install. setUp installs a
 * keystore provider and a fixed media duration before it builds the activity, and tearDown takes
 * the activity through pause, stop and destroy. Calls that open another activity or ask for a
 * permission are finished by handing a result back through the shadow activity, then idling the
 * main looper until a reply arrives.
 */
package de.bridebex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import app.channel.LocalMediaStore;
import app.storage.AppDirs;
import app.util.MultiHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import keystore.AndroidKeyStoreProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// Each app job as the Dart side starts it: a call on the app's channel, answered through the channel.
@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DartExecutor dart;
    /**
     * Collects the decoded progress events that the update download sends toward Dart.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Installed before the activity is built, so anything the activity does while it is
        // created finds the provider.
        AndroidKeyStoreProvider.install();
        // Every media source reports a duration of 1000 ms and no preparation delay, so the shadow
        // player can prepare the WAVs played here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Messages are injected here as if they came from Dart.
        dart = activity.getFlutterEngine().getDartExecutor();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    // Sends one call as the Dart side does and waits for its reply; an error reply throws FlutterException.
    private Object call(String channel, String method, Object... keysAndValues) throws Exception {
        // The arguments come in key, value pairs; an odd count runs past the end of the array.
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // The reply is wrapped in an array because a not-implemented answer is a null buffer, and
        // the wrapper tells that apart from no answer yet.
        AtomicReference<ByteBuffer[]> reply = new AtomicReference<>();
        dart.handleMessageFromDart(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, args)), r -> reply.set(new ByteBuffer[] {r}));
        // Polls up to 3000 times, sleeping 5 ms each round and running queued main-looper tasks,
        // so that work posted back from background threads can answer.
        for (int i = 0; reply.get() == null && i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no reply to " + method, reply.get() != null);
        // A null buffer is reported as the string notImplemented, and an error envelope makes
        // decodeEnvelope throw FlutterException.
        return reply.get()[0] == null ? "notImplemented" : StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get()[0]);
    }

    /**
     * Returns the error as code: message, or no error when the call succeeds.
     */
    private String errorCode(String channel, String method, Object... keysAndValues) throws Exception {
        try {
            call(channel, method, keysAndValues);
        } catch (FlutterException e) {
            return e.code + ": " + e.getMessage();
        }
        return "no error";
    }

    private void grant(String permission) {
        shadowOf(activity.getApplication()).grantPermissions(permission);
    }

    /**
     * An all-black RGB image of the given size, encoded as JPEG.
     */
    private static byte[] jpeg(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    // A mono 16-bit PCM WAV of the given number of samples at 8 kHz
    private static byte[] wav(int samples) {
        // A 44-byte header plus 2 bytes per sample. For 800 samples that is 1644 bytes, with a
        // RIFF size of 36 + 1600 = 1636, a byte rate of 8000 × 2 = 16000 and a block align of 2.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // A sine wave with an amplitude of 8000.
            b.putShort((short) (Math.sin(i / 4.0) * 8000));
        }
        return b.array();
    }

    @Test
    public void secureStorageKeepsValuesAndKeepsKeyGroupsOnTheirChannels() throws Exception {
        String general = "bridebex/secure_storage";
        // The key is stored with spaces around it and read back without them, so the channel trims
        // keys.
        assertNull(call(general, "put", "key", " bridebex.flutter.network.deviceId ", "value", "geraet-1"));
        assertEquals("geraet-1", call(general, "get", "key", "bridebex.flutter.network.deviceId"));
        assertNull(call(general, "remove", "key", "bridebex.flutter.network.deviceId"));
        // After remove, the key reads as null.
        assertNull(call(general, "get", "key", "bridebex.flutter.network.deviceId"));

        // Journal and draft keys each go through their own sub-channel.
        assertNull(call(general + "/journal", "put", "key", "bridebex.e2ee.journal.v1", "value", "journal"));
        assertEquals("journal", call(general + "/journal", "get", "key", "bridebex.e2ee.journal.v1"));
        assertNull(call(general + "/drafts", "put", "key", "bridebex.flutter.preview.draft.a", "value", "entwurf"));
        assertEquals("entwurf", call(general + "/drafts", "get", "key", "bridebex.flutter.preview.draft.a"));

        // A blank key and a journal key sent on the general channel are each refused with their
        // own error.
        assertEquals("SECURE_STORAGE_KEY: Speicherschlüssel fehlt", errorCode(general, "get", "key", "  "));
        assertEquals("SECURE_STORAGE_KEY: Journalzugriff muss den getrennten Kanal verwenden",
                errorCode(general, "get", "key", "bridebex.e2ee.journal.v1"));
    }

    @Test
    public void recordingStartsStopsWithPathAndDurationAndCancels() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        assertNull(call("bridebex/audio", "startRecording"));
        // With the permission already granted, startRecording answers at once, and the activity
        // exposes the file it records into.
        File file = activity.recordingFile;
        // The stop reply carries the file path and a non-negative duration, and the recorder is
        // released.
        Map<?, ?> recording = (Map<?, ?>) call("bridebex/audio", "stopRecording");
        assertEquals(file.getAbsolutePath(), recording.get("path"));
        // Recordings are placed in the audio directory of the encrypted media store.
        assertEquals(activity.encryptedMediaStore.audioDir, file.getParentFile());
        assertTrue(((Number) recording.get("durationMs")).longValue() >= 0);
        assertNull(activity.recorder);

        // Cancelling clears both the recorder and the file reference.
        assertNull(call("bridebex/audio", "startRecording"));
        assertNull(call("bridebex/audio", "cancelRecording"));
        assertNull(activity.recorder);
        assertNull(activity.recordingFile);
    }

    @Test
    public void deniedMicrophoneIsAnsweredAsError() throws Exception {
        AtomicReference<ByteBuffer[]> reply = new AtomicReference<>();
        // Without the grant, startRecording first asks for the permission, and the call stays
        // unanswered until the result comes back.
        dart.handleMessageFromDart("bridebex/audio", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("startRecording", null)),
                r -> reply.set(new ByteBuffer[] {r}));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2401, asked.requestCode);
        assertNull(reply.get());
        // Passing the denial back answers the pending call with an error envelope.
        activity.onRequestPermissionsResult(2401, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        try {
            // decodeEnvelope has to throw here; if it returns, the test fails below.
            StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get()[0]);
        } catch (FlutterException e) {
            assertEquals("AUDIO_PERMISSION", e.code);
            return;
        }
        throw new AssertionError("no error");
    }

    @Test
    public void storedNotePlaysAndStopsAndABlankPathIsAnsweredAsError() throws Exception {
        LocalMediaStore store = activity.encryptedMediaStore;
        File note = store.audioFile("note-1");
        // The note is stored through the media store, as the app stores its own recordings.
        store.saveMedia(note, wav(800));
        assertNull(call("bridebex/audio", "startPlayback", "path", note.getAbsolutePath()));
        assertTrue(activity.player.isPlaying());
        // Playback reads from a separate copy whose bytes equal the original WAV, and stopPlayback
        // deletes that copy.
        assertArrayEquals(wav(800), Files.readAllBytes(activity.playbackFile.toPath()));
        File copy = activity.playbackFile;
        assertNull(call("bridebex/audio", "stopPlayback"));
        assertNull(activity.player);
        assertFalse(copy.exists());

        // A blank path is refused before anything is played.
        assertEquals("AUDIO_PLAYBACK: Audiodatei fehlt", errorCode("bridebex/audio", "startPlayback", "path", " "));
    }

    @Test
    public void bytesPlayInMemoryAndWhatIsNoAudioIsRefusedByTheAnalysis() throws Exception {
        // The bytes play from memory, and stopBytes ends that playback.
        assertNull(call("bridebex/audio", "playBytes", "bytes", wav(800)));
        assertNull(call("bridebex/audio", "stopBytes"));
        // Bytes that are not audio make the analysis answer with a SUPPORT_AUDIO error.
        assertTrue(errorCode("bridebex/audio", "analyze", "bytes", "kein Audio".getBytes()).startsWith("SUPPORT_AUDIO: "));
    }

    @Test
    public void capturedPhotoComesBackStoredAndACancelledCaptureAsNull() throws Exception {
        grant(Manifest.permission.CAMERA);
        AtomicReference<ByteBuffer[]> reply = new AtomicReference<>();
        // With the camera allowed, capture launches the image-capture intent with request code
        // 2302.
        dart.handleMessageFromDart("bridebex/photo", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("capture", Map.of("quality", "normal"))),
                r -> reply.set(new ByteBuffer[] {r}));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2302, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app writes through the capture provider.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The JPEG is written through the intent's output URI, standing in for the camera app.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(jpeg(640, 480));
        }
        // After RESULT_OK the reply is awaited, and it holds a path to a stored file plus key,
        // width, height and sizeBytes.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        for (int i = 0; reply.get() == null && i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Map<?, ?> photo = (Map<?, ?>) StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get()[0]);
        assertTrue(new File((String) photo.get("path")).isFile());
        assertTrue(photo.keySet().containsAll(List.of("key", "width", "height", "sizeBytes")));

        // The reply holder is reset so the second capture's answer is not confused with the first.
        reply.set(null);
        dart.handleMessageFromDart("bridebex/photo", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("capture", Map.of("quality", "normal"))),
                r -> reply.set(new ByteBuffer[] {r}));
        camera = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // A cancelled capture is answered within receiveResult as null, with no looper idling
        // needed.
        assertNull(StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get()[0]));
    }

    @Test
    public void deniedCameraIsAnsweredAsPhotoError() throws Exception {
        AtomicReference<ByteBuffer[]> reply = new AtomicReference<>();
        // Without the camera grant, capture asks for the permission with code 2402, and the denial
        // becomes a PHOTO_ERROR.
        dart.handleMessageFromDart("bridebex/photo", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("capture", Map.of("quality", "good"))),
                r -> reply.set(new ByteBuffer[] {r}));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2402, asked.requestCode);
        activity.onRequestPermissionsResult(2402, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        try {
            StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get()[0]);
        } catch (FlutterException e) {
            assertEquals("PHOTO_ERROR: Kamerazugriff wurde nicht erlaubt", e.code + ": " + e.getMessage());
            return;
        }
        throw new AssertionError("no error");
    }

    @Test
    public void pickedPhotoComesBackStored() throws Exception {
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        // The picked image sits in the cache directory and comes back as the picker's result data
        // URI.
        Files.write(picked.toPath(), jpeg(320, 200));
        AtomicReference<ByteBuffer[]> reply = new AtomicReference<>();
        dart.handleMessageFromDart("bridebex/photo", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("pick", null)),
                r -> reply.set(new ByteBuffer[] {r}));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery picker uses request code 2301.
        assertEquals(2301, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        for (int i = 0; reply.get() == null && i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Map<?, ?> photo = (Map<?, ?>) StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get()[0]);
        assertTrue(new File((String) photo.get("path")).isFile());
    }

    @Test
    public void recoveryExportWritesTheChosenDocument() throws Exception {
        File document = new File(activity.getCacheDir(), "recovery.bin");
        byte[] bytes = "wiederherstellung".getBytes();
        AtomicReference<ByteBuffer[]> reply = new AtomicReference<>();
        dart.handleMessageFromDart("bridebex/recovery", StandardMethodCodec.INSTANCE.encodeMethodCall(
                new MethodCall("export", Map.of("bytes", bytes, "fileName", "recovery.bin"))), r -> reply.set(new ByteBuffer[] {r}));
        ShadowActivity.IntentForResult creator = shadowOf(activity).getNextStartedActivityForResult();
        // Export asks the user for a target document with code 5923, and the chosen document then
        // receives exactly these bytes.
        assertEquals(5923, creator.requestCode);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, creator.intent.getAction());
        shadowOf(activity).receiveResult(creator.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        for (int i = 0; reply.get() == null && i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A successful export is answered with true.
        assertEquals(true, StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get()[0]));
        assertArrayEquals(bytes, Files.readAllBytes(document.toPath()));
    }

    @Test
    public void localMediaIsReadAndDeleted() throws Exception {
        LocalMediaStore store = activity.encryptedMediaStore;
        File photo = new File(store.photosDir, "bild.jpg.sbe");
        // The photo is stored through the media store; read returns the plain bytes, and delete
        // answers true and removes the file.
        store.saveMedia(photo, "bild".getBytes());
        assertArrayEquals("bild".getBytes(), (byte[]) call("bridebex/local_media", "read", "path", photo.getAbsolutePath()));
        assertEquals(true, call("bridebex/local_media", "delete", "path", photo.getAbsolutePath()));
        assertFalse(photo.exists());
    }

    @Test
    public void plainPhotoLeftByAnEarlierVersionIsEncryptedOnStartAndStillRead() throws Exception {
        // A new start over an earlier version's files, for which no migration is recorded yet.
        tearDown();
        activity.ioExecutor.awaitTermination(5, TimeUnit.SECONDS);
        // Cleared migration preferences make the next start see no recorded media migration.
        activity.getSharedPreferences("bridebex_media_migration_v1", 0).edit().clear().commit();
        File photo = new File(activity.encryptedMediaStore.photosDir, "alt.jpg");
        // A plain file without the store's header is written into the photos directory.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // setUp builds a new activity, so activity now refers to the restarted one.
        setUp();
        // An empty task is awaited on the new io executor before the file is inspected.
        activity.ioExecutor.submit(() -> { }).get();
        // After migration the file begins with the store's 4-byte MAGIC header, and read still
        // returns the original bytes.
        assertArrayEquals(LocalMediaStore.MAGIC, Arrays.copyOf(Files.readAllBytes(photo.toPath()), 4));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) call("bridebex/local_media", "read", "path", photo.getPath()));
    }

    @Test
    public void pushGivesTopicAndKeyAndIsEnabledAndDisabled() throws Exception {
        String topicUrl = (String) call("bridebex/push", "topicUrl");
        // The topic URL ends in 43 URL-safe Base64 characters, the unpadded length of 32 bytes,
        // and the same URL is returned on every call.
        assertTrue(topicUrl, topicUrl.matches("https://notify\\.example/[A-Za-z0-9_-]{43}"));
        assertEquals(topicUrl, call("bridebex/push", "topicUrl"));
        assertTrue(((String) call("bridebex/push", "contentKey")).matches("[A-Za-z0-9_-]{43}"));
        assertNull(call("bridebex/push", "enable"));
        assertEquals(true, ((Map<?, ?>) call("bridebex/push", "status")).get("enabled"));
        // Disabling with clearSecrets switches the reported status back to off.
        assertNull(call("bridebex/push", "disable", "clearSecrets", true));
        assertEquals(false, ((Map<?, ?>) call("bridebex/push", "status")).get("enabled"));
    }

    @Test
    public void legacyDataIsMigratedWithReport() throws Exception {
        // Builds an old-format entry sealed with AES/GCM under the shared secret key: the 12-byte
        // IV followed by the ciphertext and its tag, stored as unwrapped Base64 under device_id.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, MultiHandler.getOrCreateSecretKey());
        byte[] sealed = cipher.doFinal("altes-geraet".getBytes());
        byte[] stored = new byte[12 + sealed.length];
        System.arraycopy(cipher.getIV(), 0, stored, 0, 12);
        System.arraycopy(sealed, 0, stored, 12, sealed.length);
        activity.getSharedPreferences("bridebex_secure_v1", 0).edit()
                .putString("device_id", Base64.encodeToString(stored, Base64.NO_WRAP)).commit();

        // migrate answers a JSON report, and the old value then reads back under the new device-id
        // key.
        JSONObject report = new JSONObject((String) call("bridebex/migration", "migrate"));
        assertTrue(report.getBoolean("legacyDataFound"));
        assertEquals("altes-geraet", call("bridebex/secure_storage", "get", "key", "bridebex.flutter.network.deviceId"));
    }

    // An HTTPS server on loopback for the update host; the JVM reaches it through a tunnel, so the
    // host names stay as they are and only this test's connections end up on this machine.
    private static final class UpdateHost implements AutoCloseable {
        final HttpsServer server;
        final ServerSocket tunnel;
        /**
         * The JVM-wide proxy selector and default socket factory are captured here so that close
         * can restore them.
         */
        final ProxySelector previousProxy = ProxySelector.getDefault();
        final SSLSocketFactory previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

        UpdateHost(byte[] apk) throws Exception {
            // The empty temp file is deleted so that keytool creates the keystore itself instead
            // of trying to load an empty file.
            File store = File.createTempFile("update-host", ".p12");
            store.delete();
            // A self-signed RSA key valid for 2 days, with both update host names as SANs, so the
            // TLS handshake succeeds for either host.
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "host", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=nordlicht-app.example", "-ext", "san=dns:nordlicht-app.example,dns:xnordlicht-app.example",
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "geheim1").inheritIO().start();
            // Any keytool exit code other than 0 fails the test here.
            assertEquals(0, keytool.waitFor());
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store.toPath())) {
                keys.load(in, "geheim1".toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keyManagers.init(keys, "geheim1".toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            // The same keystore serves as the trust source, so the client accepts this one
            // certificate.
            trust.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);

            // Port 0 picks a free port, and the server answers /update.apk with the APK bytes and
            // their exact length.
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/update.apk", exchange -> {
                exchange.sendResponseHeaders(200, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
            });
            server.start();
            // A loopback socket that acts as an HTTP proxy and answers CONNECT requests.
            tunnel = new ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (!tunnel.isClosed()) {
                    try {
                        Socket client = tunnel.accept();
                        InputStream in = client.getInputStream();
                        // Skips the CONNECT request up to its blank line.
                        for (int a = 0, b = 0, c = 0, d; (d = in.read()) != -1; a = b, b = c, c = d) {
                            if (a == '\r' && b == '\n' && c == '\r' && d == '\n') {
                                break;
                            }
                        }
                        // Every tunnel connects to the local server, whatever host the CONNECT
                        // named.
                        Socket upstream = new Socket(java.net.InetAddress.getLoopbackAddress(), server.getAddress().getPort());
                        // After the 200 reply, bytes are pumped in both directions on their own
                        // threads.
                        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                        pump(in, upstream.getOutputStream());
                        pump(upstream.getInputStream(), client.getOutputStream());
                    } catch (Exception ignored) {
                    }
                }
            });
            // A daemon thread, so it never keeps the JVM alive.
            accept.setDaemon(true);
            accept.start();
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // Every URI is routed through the tunnel, so the app's host names resolve to
                    // this server.
                    return List.of(new Proxy(Proxy.Type.HTTP, tunnel.getLocalSocketAddress()));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
                }
            });
            // The new default factory trusts the test certificate for HttpsURLConnection.
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        }

        /**
         * Closing the output after the end of the input passes the end of stream on to the other
         * side.
         */
        private static void pump(InputStream in, OutputStream out) {
            Thread copy = new Thread(() -> {
                try {
                    in.transferTo(out);
                    out.close();
                } catch (Exception ignored) {
                }
            });
            copy.setDaemon(true);
            copy.start();
        }

        @Override
        public void close() throws Exception {
            // Restores the captured defaults before it stops the server, and closing the tunnel
            // ends the accept loop.
            ProxySelector.setDefault(previousProxy);
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
            server.stop(0);
            tunnel.close();
        }
    }

    // The JDK's own TLS serves this machine's update host; Robolectric's Conscrypt stays out of it.
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    public void updateIsDownloadedWithProgressFromTheAllowedHostOnly() throws Exception {
        // 300000 zero bytes, with their SHA-256 digest in hex as the expected checksum.
        byte[] apk = new byte[300_000];
        String sha256 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk));
        // Progress events sent toward Dart are decoded into events, and the listen call subscribes
        // to them.
        dart.setDartMessageHandler("bridebex/update/progress", (message, reply) -> events.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message)));
        dart.handleMessageFromDart("bridebex/update/progress", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)), r -> { });
        try (UpdateHost host = new UpdateHost(apk)) {
            String error = errorCode("bridebex/update", "download", "url", "https://nordlicht-app.example/update.apk", "sha256", sha256);
            // The last event is ready, with all 300000 bytes received.
            Map<?, ?> ready = (Map<?, ?>) events.get(events.size() - 1);
            assertEquals("ready", ready.get("state"));
            assertEquals(300_000, ((Number) ready.get("receivedBytes")).intValue());
            // The served bytes are no APK, so the archive check refuses them after the download.
            assertTrue(error, error.endsWith(": Die heruntergeladene Datei ist keine gültige Android-APK"));

            events.clear();
            // The second host name is refused, and no progress events are sent for it.
            assertTrue(errorCode("bridebex/update", "download", "url", "https://xnordlicht-app.example/update.apk", "sha256", sha256)
                    .endsWith(": Der Download wurde auf einen nicht freigegebenen Host umgeleitet"));
            assertTrue(events.isEmpty());
        }
    }

    @Test
    public void installerReadsTheUpdateThroughItsUriAndNothingElse() throws Exception {
        // The update directory holds the APK and a sibling zip file.
        File apk = new File(AppDirs.updateDir(activity), "update.apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        Files.write(new File(apk.getParent(), "update.zip").toPath(), new byte[] {1});
        assertNull(call("bridebex/update", "install", "path", apk.getPath()));
        // install starts an activity whose data URI points at the APK.
        Uri uri = shadowOf(activity).getNextStartedActivity().getData();
        ContentResolver resolver = activity.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            // Reading through the URI yields the file's bytes.
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        // Writing through the URI is refused, and other file names under the same authority are
        // not served.
        assertThrows(FileNotFoundException.class, () -> resolver.openOutputStream(uri));
        assertThrows(FileNotFoundException.class,
                () -> resolver.openInputStream(Uri.parse("content://de.bridebex.app.update/apk/update.zip")));
    }
}
