/*
 * Hosts the Flutter UI and answers its platform channels for secure key-value storage, audio
 * recording and playback, camera capture and photo picking, recovery export, encrypted local
 * media, push, app updates and legacy migration. configureFlutterEngine binds each channel to a
 * handler here. Handlers that need another screen or a permission park their MethodChannel.Result
 * in a pending field and finish it from onActivityResult or onRequestPermissionsResult. Slow work
 * runs on backgroundExecutor, ioExecutor or the update downloader's executor, and replies from
 * ioExecutor are posted back to the UI thread. onDestroy revokes and deletes pending capture
 * files, drops pending replies and shuts the executors down.
 */
package de.bridebex.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.channel.ActivityRunnable;
import app.channel.CompletionListener;
import app.channel.DownloaderOrStoreFactory;
import app.channel.ErrorListener;
import app.channel.LocalMediaStore;
import app.channel.PlaybackController;
import app.channel.PushState;
import app.channel.SecureStore;
import app.channel.UpdateDownloader;

import files.FileAction;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import modes.ModeFilter;

import app.camera.pipeline.DispatchTask;
import pipeline.RecoveryExporter;

import io.flutter.plugin.common.MethodChannel;

import sources.DataAction;

import camerax.CaptureFiles;


import android.Manifest;
import android.content.SharedPreferences;

import app.channel.FileCheckTask;
import app.channel.LegacyMigration;
import app.media.MediaHelpers;
import app.storage.AppDirs;
import app.util.MultiHandler;

import io.flutter.plugin.common.StandardMethodCodec;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

import result.ErrorResult;
import io.flutter.embedding.android.FlutterActivity;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class MainActivity extends FlutterActivity {
  /**
   * Request codes that route onActivityResult and onRequestPermissionsResult back to the flow that
   * started the request; the recovery export uses the literal 5923 instead.
   */
  private static final int REQ_PHOTO_PICK = 2301;
  private static final int REQ_PHOTO_URI = 2302;
  private static final int REQ_AUDIO_PERMISSION = 2401;
  private static final int REQ_CAMERA_PERMISSION = 2402;

  /**
   * Taken from the elapsed-realtime clock, which keeps counting during deep sleep and ignores
   * wall-clock changes.
   */
  public final long createdAtElapsed = SystemClock.elapsedRealtime();

  public static final int VERSION = 1;

  public final PlaybackController inMemoryPlayer = new PlaybackController(1);
  /**
   * A single thread, so tasks queued here run one at a time in submission order; onDestroy stops
   * it with shutdownNow.
   */
  public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
  public final Lazy updateDownloaderLazy = LazyKt.lazy(new DownloaderOrStoreFactory(this, 0));
  /**
   * Cleared in onDestroy; volatile so that threads other than the main thread see the change.
   */
  public volatile boolean active = true;
  /**
   * Runs local-media reads and deletes and the legacy migration one at a time, off the main
   * thread.
   */
  public final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
  /**
   * Typed as Object and cast back to Lazy where used; SYNCHRONIZED mode builds the store once,
   * even when the main thread and ioExecutor first ask for it at the same time.
   */
  public final Object secureStoreLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DownloaderOrStoreFactory(this, 1));

  /**
   * Recording state, set together by startAudioRecording and cleared together by stopRecording or
   * discardRecording; recordingStartTime is the elapsed-realtime time when start() returned.
   */
  public MediaRecorder recorder;
  public File recordingFile;
  public long recordingStartTime;
  /**
   * Holds the startRecording reply while the microphone permission dialog is open.
   */
  public MethodChannel.Result pendingAudioResult;
  /**
   * player and playbackFile belong to the current file playback; playbackFile is the decrypted
   * temporary copy that stopPlayback deletes.
   */
  public MediaPlayer player;
  public File playbackFile;
  public LocalMediaStore encryptedMediaStore;
  public PlaybackController photoStore;
  public RecoveryExporter recoveryExport;

  /**
   * Capture session state: the temporary JPEG, the content URI granted to the camera app, the Dart
   * reply waiting for the photo, and the quality kept across the camera permission request.
   */
  public File pendingPhotoFile;
  public MethodChannel.Result pendingPhotoResult;
  public Uri pendingPhotoUri;
  public String pendingCameraQuality;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The two stores are built before super.onCreate, which attaches the Flutter engine whose
    // channel handlers use them; the main-looper post runs only after onCreate has returned.
    backgroundExecutor.execute(new ActivityRunnable(this, 1));
    encryptedMediaStore = new LocalMediaStore(this);
    photoStore = new PlaybackController(this, encryptedMediaStore);
    super.onCreate(savedInstanceState);
    new Handler(Looper.getMainLooper()).post(new ActivityRunnable(this, 0));
  }

  @Override
  public void onResume() {
    super.onResume();
    // PushState.activityResumed is true only between onResume and onPause.
    PushState.activityResumed = true;
    Display display = getWindow().getDecorView().getDisplay();
    // getDisplay returns null while the decor view is not attached to a window; then no mode
    // preference is set.
    if (display == null) {
      return;
    }
    Display.Mode currentMode = display.getMode();
    Display.Mode[] supportedModes = display.getSupportedModes();
    Sequence modeSequence =
        supportedModes.length == 0 ? SequencesKt.emptySequence() : ArraysKt.asSequence(supportedModes);

    ModeFilter modeFilter = new ModeFilter(9, currentMode);
    final FilteringSequence filtered = new FilteringSequence(modeSequence, true, modeFilter);

    // Pick the matching mode with the highest refresh rate.
    final Iterator iterator = filtered.iterator();
    final Object selected;
    if (!iterator.hasNext()) {
      selected = null;
    } else {
      Object next = iterator.next();
      if (!iterator.hasNext()) {
        selected = next;
      } else {
        // The strict comparison keeps the first of equal rates: for rates 60, 90, 90 the first 90
        // Hz mode is chosen.
        float maxRate = ((Display.Mode) next).getRefreshRate();
        do {
          Object candidate = iterator.next();
          float candidateRate = ((Display.Mode) candidate).getRefreshRate();
          if (Float.compare(maxRate, candidateRate) < 0) {
            next = candidate;
            maxRate = candidateRate;
          }
        } while (iterator.hasNext());

        selected = next;
      }
    }

    Display.Mode bestMode = (Display.Mode) selected;
    // With no matching mode the window attributes stay unchanged; otherwise both the mode id and
    // its rate are requested.
    if (bestMode != null) {
      WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
      layoutParams.preferredDisplayModeId = bestMode.getModeId();
      layoutParams.preferredRefreshRate = bestMode.getRefreshRate();
      getWindow().setAttributes(layoutParams);
    }
  }

  @Override
  public void onPause() {
    PushState.activityResumed = false;
    super.onPause();
  }

  @Override
  public void onDestroy() {
    active = false;
    // Playback stops first; the recovery export is then ended with finish(false), and its executor
    // stops accepting tasks.
    inMemoryPlayer.stopAudio();
    RecoveryExporter recoveryExporter = recoveryExport;
    if (recoveryExporter != null) {
      recoveryExporter.finish(false);
      recoveryExporter.executor.shutdown();
    }
    // The camera app's URI grant is revoked and the temporary capture file deleted, because the
    // capture flow is dropped here.
    try {
      Uri photoUri = pendingPhotoUri;
      if (photoUri != null) {
        revokeUriPermission(photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }
    } catch (Throwable ignored) {}
    File photoFile = pendingPhotoFile;
    if (photoFile != null) {
      photoFile.delete();
    }
    // Pending replies are dropped without an answer, so a late callback finds nothing to reply to.
    pendingPhotoFile = null;
    pendingPhotoUri = null;
    pendingPhotoResult = null;
    pendingAudioResult = null;
    discardRecording();
    stopPlayback();
    // backgroundExecutor is interrupted with shutdownNow, while ioExecutor.shutdown lets an
    // already queued media read, delete or migration run to the end.
    backgroundExecutor.shutdownNow();
    getUpdateDownloader().eventSink = null;
    // The downloader is marked closed and its event sink cleared before its executor is
    // interrupted.
    UpdateDownloader downloader = getUpdateDownloader();
    downloader.closed = true;
    downloader.eventSink = null;
    downloader.executor.shutdownNow();
    ioExecutor.shutdown();
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQ_PHOTO_URI -> {
        // Both fields are taken and cleared first, so this result is used once and onDestroy will
        // not delete a file that the background task is using.
        File photoFile = pendingPhotoFile;
        Uri photoUri = pendingPhotoUri;
        pendingPhotoFile = null;
        pendingPhotoUri = null;
        try {
          if (photoUri != null) {
            // The camera app's URI grant is revoked in every outcome.
            revokeUriPermission(photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          }
        } catch (Throwable ignored) {}
        // A RESULT_OK with a zero-length file counts as cancelled; success hands the file and URI
        // to a background task, otherwise the file is deleted and Dart gets null.
        if (resultCode == Activity.RESULT_OK && photoFile != null && photoUri != null && photoFile.length() > 0L) {
          backgroundExecutor.execute(new DispatchTask(this, new FileAction(12, photoFile), photoUri, 21));
        } else {
          if (photoFile != null) {
            photoFile.delete();
          }
          MethodChannel.Result result = pendingPhotoResult;
          if (result != null) {
            pendingPhotoResult = null;
            result.success(null);
          }
        }
      }
      case REQ_PHOTO_PICK -> {
        // A cancelled pick, or one with no data URI, answers Dart with null.
        Uri uri = data != null ? data.getData() : null;
        if (resultCode == Activity.RESULT_OK && uri != null) {
          backgroundExecutor.execute(new DispatchTask(this, new DataAction(16), uri, 21));
        } else {
          MethodChannel.Result result = pendingPhotoResult;
          if (result != null) {
            pendingPhotoResult = null;
            result.success(null);
          }
        }
      }
      // The CREATE_DOCUMENT request started by onRecoveryCall.
      case 5923 -> {
        RecoveryExporter recoveryExporter = recoveryExport;
        Uri uri = data != null ? data.getData() : null;
        byte[] pendingBytes = recoveryExporter.pendingBytes;
        // The pending bytes are copied before the export task is queued, so the task writes a
        // snapshot that later changes to pendingBytes cannot affect.
        byte[] bytes = pendingBytes != null ? Arrays.copyOf(pendingBytes, pendingBytes.length) : null;
        if (resultCode == Activity.RESULT_OK && uri != null && bytes != null) {
          recoveryExporter.executor.execute(new DispatchTask(recoveryExporter, bytes, uri, 22));
        } else {
          recoveryExporter.finish(false);
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQ_CAMERA_PERMISSION) {
      // The quality is taken and cleared whatever the outcome; null becomes an empty string, which
      // startCameraCapture treats as not "good".
      String quality = pendingCameraQuality != null ? pendingCameraQuality : "";
      pendingCameraQuality = null;
      // Nothing happens when no photo reply is waiting; an empty grantResults, as when the request
      // is interrupted, counts as denied.
      if (pendingPhotoResult != null) {
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startCameraCapture(quality);
        } else {
          notifyPhotoError("Kamerazugriff wurde nicht erlaubt");
        }
      }
      return;
    }
    if (requestCode != REQ_AUDIO_PERMISSION) {
      return;
    }
    // The reply is taken and cleared before recording starts, so a repeated callback cannot answer
    // it twice.
    MethodChannel.Result result = pendingAudioResult;
    if (result == null) {
      return;
    }
    pendingAudioResult = null;
    if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      result.error("AUDIO_PERMISSION", "Mikrofonzugriff wurde nicht erlaubt", null);
      return;
    }
    startAudioRecording(result);
  }

  // A set bit in flags (0x04 journal, 0x08 network bootstrap, 0x10 network state, 0x20 draft)
  // rejects keys that must go through their own channel.
  public static void handleSecureStorageCall(MainActivity activity, MethodCall call, MethodChannel.Result result, int flags) {
    // Each allow flag is true when its bit is clear; with flags 0x38 only bit 0x04 is clear, so
    // the journal key passes and the other three groups are rejected.
    boolean allowJournal = (flags & 4) == 0;
    boolean allowNetworkBootstrap = (flags & 8) == 0;
    boolean allowNetworkState = (flags & 0x10) == 0;
    boolean allowDraft = (flags & 0x20) == 0;
    Object storeLazy = activity.secureStoreLazy;
    String rawKey = (String) call.argument("key");
    // Surrounding whitespace is trimmed and the trimmed key is used for storage, so "
    // bridebex.e2ee.journal.v1 " is checked and stored as the journal key.
    String key = rawKey != null ? StringsKt.trim(rawKey).toString() : null;
    if (key == null) {
      key = "";
    }
    // A missing key and a key that is empty after StringsKt.trim get the same error.
    if (key.length() == 0) {
      result.error("SECURE_STORAGE_KEY", "Speicherschlüssel fehlt", null);
      return;
    }
    if (!allowJournal && key.equals("bridebex.e2ee.journal.v1")) {
      result.error("SECURE_STORAGE_KEY", "Journalzugriff muss den getrennten Kanal verwenden", null);
      return;
    }
    // Both prefix checks are case-sensitive, because ignoreCase is false.
    if (!allowNetworkBootstrap && StringsKt.startsWith(key, "bridebex.flutter.network.bootstrap.", false)) {
      result.error("SECURE_STORAGE_KEY", "Netzwerk-Cache muss den getrennten Kanal verwenden", null);
      return;
    }
    if (!allowNetworkState && key.equals("bridebex.flutter.network.state.v2")) {
      result.error("SECURE_STORAGE_KEY", "Netzwerkzustand muss den getrennten Kanal verwenden", null);
      return;
    }
    if (!allowDraft && StringsKt.startsWith(key, "bridebex.flutter.preview.draft.", false)) {
      result.error("SECURE_STORAGE_KEY", "Entwurfszugriff muss den getrennten Kanal verwenden", null);
      return;
    }
    try {
      // The store is fetched inside the try, so a failure to build it is reported as
      // SECURE_STORAGE_ERROR just like a read or write failure; a null message gets the generic
      // text.
      switch (call.method) {
        case "put" -> {
          ((SecureStore) ((Lazy) storeLazy).getValue()).write(key, (String) call.argument("value"));
          result.success(null);
        }
        case "get" -> result.success(((SecureStore) ((Lazy) storeLazy).getValue()).read(key));
        case "remove" -> {
          ((SecureStore) ((Lazy) storeLazy).getValue()).delete(key);
          result.success(null);
        }
        default -> result.notImplemented();
      }
    } catch (Throwable ex) {
      String message = ex.getMessage();
      result.error("SECURE_STORAGE_ERROR", message == null ? "Sicherer Speicher ist nicht verfügbar" : message, null);
    }
  }

  public void startAudioRecording(MethodChannel.Result result) {
    try {
      // Milliseconds plus a random UUID keep names unique; the pattern turns any character other
      // than a letter, digit, dot, underscore or hyphen into an underscore.
      String fileName = "audio-" + System.currentTimeMillis() + "-" + UUID.randomUUID() + ".m4a";
      Pattern pattern = Pattern.compile("[^A-Za-z0-9._-]");
      String safeName = pattern.matcher(fileName).replaceAll("_");
      File file = new File(encryptedMediaStore.audioDir, safeName);
      // API 31 and later use the constructor that takes a Context.
      MediaRecorder mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
          ? new MediaRecorder(this)
          : new MediaRecorder();
      // MediaRecorder requires this order: source, format, encoder and output before prepare and
      // start; the output is AAC in an MPEG-4 container at 64 kbit/s and 22,050 Hz.
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
      mediaRecorder.setAudioEncodingBitRate(64_000);
      mediaRecorder.setAudioSamplingRate(22_050);
      mediaRecorder.setOutputFile(file.getAbsolutePath());
      // Set before prepare(), so discardRecording releases this recorder and deletes its file if
      // prepare() or start() throws.
      recorder = mediaRecorder;
      recordingFile = file;
      mediaRecorder.prepare();
      mediaRecorder.start();
      // Taken after start() returns; stopRecording subtracts it from the current elapsed time to
      // give durationMs.
      recordingStartTime = SystemClock.elapsedRealtime();
    } catch (Throwable ex) {
      discardRecording();
      String message = ex.getMessage();
      result.error("AUDIO_RECORDING", message != null
          ? message
          : "Aufnahme konnte nicht gestartet werden", null);
      return;
    }
    result.success(null);
  }

  public void startCameraCapture(@NonNull String quality) {
    try {
      String createError = "Temporäre Kameradatei konnte nicht angelegt werden";
      File photoFile;
      try {
        File cacheDirectory = CaptureFiles.directory(this);
        String fileName = "capture-" + System.currentTimeMillis() + "-" + UUID.randomUUID() + ".jpg";
        photoFile = new File(cacheDirectory, fileName);
        File parent = photoFile.getParentFile();
        if (parent != null) {
          parent.mkdirs();
        }
        // createNewFile returns false when a file of that name already exists, and that case is
        // reported like any other creation failure.
        if (!photoFile.createNewFile()) {
          throw new IllegalStateException("Temporäre Kameradatei konnte nicht angelegt werden");
        }
      } catch (Throwable ex) {
        String message = ex.getMessage();
        notifyPhotoError(message != null
            ? message
            : createError);
        return;
      }
      // This repeats the parent check in CaptureFileProvider.getFileForUri, so the URI built below
      // will resolve in that provider.
      File captureDirectory = CaptureFiles.directory(this).getCanonicalFile();
      File canonicalPhoto = photoFile.getCanonicalFile();
      if (!Intrinsics.areEqual(canonicalPhoto.getParentFile(), captureDirectory)) {
        n7.f_2.h("Kameradatei liegt außerhalb des Cache-Ordners");
        return;
      }
      // Two segments, "capture" and the file name, under the <package>.photo authority: the shape
      // getFileForUri requires.
      Uri photoUri = new Uri.Builder()
          .scheme("content")
          .authority(getPackageName() + ".photo")
          .appendPath("capture")
          .appendPath(canonicalPhoto.getName())
          .build();
      // The three front-camera extras are true, or 1, only when quality equals "good" with case
      // ignored; any other value, including an empty string, sends them as false or 0.
      boolean frontCamera = quality.equalsIgnoreCase("good");
      Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
      // The URI goes into ClipData as well as EXTRA_OUTPUT, so the read and write grant flags
      // cover it for the app that takes the intent.
      cameraIntent.setClipData(ClipData.newRawUri("Saubär-Foto", photoUri));
      cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
          | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", frontCamera);
      cameraIntent.putExtra("android.intent.extras.CAMERA_FACING",
          frontCamera ? 1 : 0);
      cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", frontCamera);
      // The pending fields are set before launch so onActivityResult and onDestroy can find them;
      // if no activity takes the intent, the grant, file and fields are undone and Dart gets
      // PHOTO_ERROR.
      pendingPhotoFile = photoFile;
      pendingPhotoUri = photoUri;
      try {
        startActivityForResult(cameraIntent, REQ_PHOTO_URI);
      } catch (Throwable ex) {
        try {
          revokeUriPermission(photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
              | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (Throwable ignored) {}
        photoFile.delete();
        pendingPhotoFile = null;
        pendingPhotoUri = null;
        notifyPhotoError("Kamera konnte auf diesem Gerät nicht geöffnet werden");
      }
    } catch (Throwable thrown) {
      // The outer catch passes the IOException from getCanonicalFile on unchanged.
      throw sneakyThrow(thrown);
    }
  }

  public void discardRecording() {
    // The field is cleared first, and stop, reset and release each have their own try, because
    // stop throws when recording never started or captured no data; release still runs, and with
    // nothing recorded only the fields are reset.
    MediaRecorder current = recorder;
    recorder = null;
    if (current != null) {
      try {
        current.stop();
      } catch (Throwable ignored) {}
    }
    if (current != null) {
      try {
        current.reset();
      } catch (Throwable ignored) {}
    }
    if (current != null) {
      try {
        current.release();
      } catch (Throwable ignored) {}
    }
    // The partial recording file is deleted and the recording state reset.
    File oldFile = recordingFile;
    if (oldFile != null) {
      try {
        oldFile.delete();
      } catch (Throwable ignored) {}
    }
    recordingFile = null;
    recordingStartTime = 0L;
  }

  public UpdateDownloader getUpdateDownloader() {
    // The first call builds the downloader through updateDownloaderLazy; later calls return the
    // same instance.
    return (UpdateDownloader) updateDownloaderLazy.getValue();
  }

  public void startPlayback(String path) {
    try {
      if (StringsKt.isBlank(path)) {
        n7.f_2.h("Audiodatei fehlt");
        return;
      }
      LocalMediaStore store = encryptedMediaStore;
      boolean insideStore;
      // This first resolveMediaFile call is only a check: any exception counts as a path outside
      // the store.
      try {
        store.resolveMediaFile(path);
        insideStore = true;
      } catch (Throwable ex) {
        insideStore = false;
      }
      if (!insideStore) {
        n7.f_2.h("Audiodatei liegt außerhalb des privaten Saubär-Speichers");
        return;
      }
      // The previous player and its temporary copy are released before a new copy is made.
      stopPlayback();
      File file;
      // Holding the store's monitor keeps out other code synchronized on the store while the file
      // is resolved, decrypted and copied.
      synchronized (store) {
        File source = store.resolveMediaFile(path);
        if (!source.isFile()) {
          throw new IllegalArgumentException("Audiodatei ist nicht mehr vorhanden");
        }
        String suffix;
        // The suffix follows the source extension with case ignored: "a.WAV" gives ".wav", "a.mp3"
        // gives ".mp3", anything else ".m4a".
        if (StringsKt.endsWith(source.getName(), ".wav", true)) {
          suffix = ".wav";
        } else {
          suffix = StringsKt.endsWith(source.getName(), ".mp3", true) ? ".mp3" : ".m4a";
        }
        // Playback works on a decrypted temporary copy.
        file = File.createTempFile("play-", suffix, store.audioPlaybackTmpDir);
        try (FileOutputStream stream = new FileOutputStream(file)) {
          stream.write(store.readDecrypted(source));
          // sync forces the decrypted bytes to disk before MediaPlayer opens the file.
          stream.getFD().sync();
        }
      }
      // playbackFile is set before the player is created, so stopPlayback deletes the copy even if
      // the player fails.
      playbackFile = file;
      MediaPlayer mediaPlayer = new MediaPlayer();
      // Set at once, so stopPlayback also releases a player that fails to open or start.
      player = mediaPlayer;
      mediaPlayer.setDataSource(file.getAbsolutePath());
      mediaPlayer.setOnCompletionListener(new CompletionListener(0, this));
      mediaPlayer.setOnErrorListener(new ErrorListener(0, this));
      mediaPlayer.prepare();
      mediaPlayer.start();
    } catch (Throwable thrown) {
      // Failures reach onAudioCall, which replies with AUDIO_PLAYBACK.
      throw sneakyThrow(thrown);
    }
  }

  public void stopPlayback() {
    // Clears the field before stopping; stop can throw in an invalid state, so release runs in its
    // own try, and then the decrypted copy is deleted.
    MediaPlayer current = player;
    player = null;
    if (current != null) {
      try {
        current.stop();
      } catch (Throwable ignored) {}
    }
    if (current != null) {
      try {
        current.release();
      } catch (Throwable ignored) {}
    }
    File oldFile = playbackFile;
    playbackFile = null;
    if (oldFile != null) {
      try {
        oldFile.delete();
      } catch (Throwable ignored) {}
    }
  }

  public void notifyPhotoError(String message) {
    // Replies at most once: the pending reply is cleared before the error is sent, and with no
    // reply waiting the message is dropped.
    MethodChannel.Result result = pendingPhotoResult;
    if (result == null) {
      return;
    }
    pendingPhotoResult = null;
    result.error("PHOTO_ERROR", message, null);
  }

  // Rethrows checked exceptions unchanged, as the callers cannot declare them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // The app's channels; their names and methods are listed in the README.
  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
    MediaHelpers.registerGeneratedPlugins(flutterEngine);
    BinaryMessenger messenger = flutterEngine.getDartExecutor();
    // The general channel rejects the four key groups; each group's channel admits its own.
    secureStorageChannel(messenger, "bridebex/secure_storage", 0x3c);
    // Each group channel clears only its own bit from 0x3c: 0x38 drops 0x04 for the journal, 0x34
    // drops 0x08, 0x2c drops 0x10 and 0x1c drops 0x20.
    secureStorageChannel(messenger, "bridebex/secure_storage/journal", 0x38);
    secureStorageChannel(messenger, "bridebex/secure_storage/network_bootstrap", 0x34);
    secureStorageChannel(messenger, "bridebex/secure_storage/network_state", 0x2c);
    secureStorageChannel(messenger, "bridebex/secure_storage/drafts", 0x1c);
    new MethodChannel(messenger, "bridebex/audio", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(this::onAudioCall);
    new MethodChannel(messenger, "bridebex/photo", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(this::onPhotoCall);
    new MethodChannel(messenger, "bridebex/recovery", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(this::onRecoveryCall);
    new MethodChannel(messenger, "bridebex/local_media", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(this::onLocalMediaCall);
    new MethodChannel(messenger, "bridebex/push", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(this::onPushCall);
    new MethodChannel(messenger, "bridebex/update", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(this::onUpdateCall);
    new MethodChannel(messenger, "bridebex/migration", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(this::onMigrationCall);
    new EventChannel(messenger, "bridebex/update/progress").setStreamHandler(new MultiHandler(0, this));
  }

  private void secureStorageChannel(BinaryMessenger messenger, String name, int flags) {
    // Each lambda captures its own flags value, so one handler serves all five channels with
    // different key rules.
    new MethodChannel(messenger, name, StandardMethodCodec.INSTANCE, null).setMethodCallHandler((call, result) -> handleSecureStorageCall(this, call, result, flags));
  }

  public void onAudioCall(MethodCall call, MethodChannel.Result result) {
    switch (call.method) {
      case "startRecording" -> {
        // Without the microphone permission, the reply is parked in pendingAudioResult and
        // onRequestPermissionsResult finishes it.
        if (audio.processor.PlatformHelpers.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
          startAudioRecording(result);
        } else {
          pendingAudioResult = result;
          audio.processor.PlatformHelpers.requestPermissionsSkippingNotifications(this, new String[] {Manifest.permission.RECORD_AUDIO}, REQ_AUDIO_PERMISSION);
        }
      }
      case "stopRecording" -> {
        MediaRecorder current = recorder;
        File file = recordingFile;
        // Duration is measured before stopping; the state fields are cleared before stop(),
        // release() runs in finally whether or not stop() throws, and the returned map carries the
        // file path and durationMs.
        long durationMs = SystemClock.elapsedRealtime() - recordingStartTime;
        recorder = null;
        recordingFile = null;
        recordingStartTime = 0L;
        try {
          current.stop();
        } finally {
          current.release();
        }
        Map<String, Object> recording = new HashMap<>();
        recording.put("path", file.getAbsolutePath());
        recording.put("durationMs", durationMs);
        result.success(recording);
      }
      case "cancelRecording" -> {
        discardRecording();
        result.success(null);
      }
      case "startPlayback" -> {
        try {
          startPlayback((String) call.argument("path"));
        } catch (Throwable ex) {
          result.error("AUDIO_PLAYBACK", ex.getMessage(), null);
          return;
        }
        result.success(null);
      }
      case "stopPlayback" -> {
        stopPlayback();
        result.success(null);
      }
      case "playBytes" -> {
        try {
          inMemoryPlayer.playAudio((byte[]) call.argument("bytes"));
        } catch (Throwable ex) {
          result.error("AUDIO_PLAYBACK", ex.getMessage(), null);
          return;
        }
        result.success(null);
      }
      case "stopBytes" -> {
        inMemoryPlayer.stopAudio();
        result.success(null);
      }
      // Analysis runs on backgroundExecutor; the task receives the bytes and the reply.
      case "analyze" -> backgroundExecutor.execute(new DispatchTask(this, call.argument("bytes"), result, 18));
      default -> result.notImplemented();
    }
  }

  public void onPhotoCall(MethodCall call, MethodChannel.Result result) {
    switch (call.method) {
      case "capture" -> {
        // The reply is stored before either path, so notifyPhotoError, the permission callback or
        // onActivityResult can finish it.
        pendingPhotoResult = result;
        String quality = (String) call.argument("quality");
        if (audio.processor.PlatformHelpers.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
          startCameraCapture(quality);
        } else {
          pendingCameraQuality = quality;
          audio.processor.PlatformHelpers.requestPermissionsSkippingNotifications(this, new String[] {Manifest.permission.CAMERA}, REQ_CAMERA_PERMISSION);
        }
      }
      case "pick" -> {
        pendingPhotoResult = result;
        // GET_CONTENT with CATEGORY_OPENABLE limits the choice to image content that can be opened
        // as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_PHOTO_PICK);
      }
      default -> result.notImplemented();
    }
  }

  public void onRecoveryCall(MethodCall call, MethodChannel.Result result) {
    if (!call.method.equals("export")) {
      result.notImplemented();
      return;
    }
    // The exporter keeps the bytes and the reply; onActivityResult hands it the chosen document
    // URI or calls finish(false) when none is chosen.
    recoveryExport = new RecoveryExporter(this, (byte[]) call.argument("bytes"), result);
    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    // Asks for a generic binary document, with the file name supplied by Dart as the suggested
    // title.
    intent.setType("application/octet-stream");
    intent.putExtra(Intent.EXTRA_TITLE, (String) call.argument("fileName"));
    startActivityForResult(intent, 5923);
  }

  public void onLocalMediaCall(MethodCall call, MethodChannel.Result result) {
    String path = (String) call.argument("path");
    switch (call.method) {
      // Reads and deletes run on ioExecutor, and any exception is wrapped in ErrorResult; the
      // outcome is posted to the UI thread because a MethodChannel.Result must be answered there.
      case "read", "delete" -> ioExecutor.execute(() -> {
        Object outcome;
        try {
          outcome = call.method.equals("read") ? encryptedMediaStore.readMedia(path) : encryptedMediaStore.deleteMedia(path);
        } catch (Throwable ex) {
          outcome = new ErrorResult(ex);
        }
        runOnUiThread(new DispatchTask(this, outcome, result, 19));
      });
      default -> result.notImplemented();
    }
  }

  public void onPushCall(MethodCall call, MethodChannel.Result result) {
    try {
      switch (call.method) {
        case "enable" -> {
          // The enabled flag is saved before the service is started.
          PushState.setEnabled(this, true);
          PushState.startPushService(this);
          result.success(null);
        }
        case "disable" -> {
          // clearSecrets counts only when the argument is Boolean true; null or a missing argument
          // means false.
          PushState.stopPushService(this, Boolean.TRUE.equals(call.argument("clearSecrets")));
          result.success(null);
        }
        case "topicUrl" -> result.success(PushState.getTopicUrl(this));
        case "contentKey" -> result.success(PushState.getContentKey(this));
        case "status" -> {
          // Reads four booleans from the push state preferences, each false when never written;
          // mode 0 is MODE_PRIVATE.
          SharedPreferences state = getSharedPreferences("bridebex_direct_push_state_v1", 0);
          Map<String, Object> status = new HashMap<>();
          for (String flag : new String[] {"enabled", "running", "connected", "userPaused"}) {
            status.put(flag, state.getBoolean(flag, false));
          }
          result.success(status);
        }
        default -> result.notImplemented();
      }
    } catch (Throwable ex) {
      // Any failure, whether from preferences or service calls, is reported as PUSH_ERROR.
      result.error("PUSH_ERROR", ex.getMessage(), null);
    }
  }

  public void onUpdateCall(MethodCall call, MethodChannel.Result result) {
    UpdateDownloader downloader = getUpdateDownloader();
    switch (call.method) {
      case "download" -> {
        // Every download uses the same path, update.apk in the update directory; FileCheckTask
        // gets the URL, the expected SHA-256 and the reply, and runs on the downloader's own
        // executor.
        File file = new File(AppDirs.updateDir(this), "update.apk");
        downloader.executor.execute(new FileCheckTask(file, (String) call.argument("sha256"), downloader, (String) call.argument("url"), result));
      }
      case "install" -> {
        try {
          // install runs on the calling thread, and its exceptions become UPDATE_ERROR.
          downloader.install(new File((String) call.argument("path")));
        } catch (Throwable ex) {
          result.error("UPDATE_ERROR", ex.getMessage(), null);
          return;
        }
        result.success(null);
      }
      default -> result.notImplemented();
    }
  }

  public void onMigrationCall(MethodCall call, MethodChannel.Result result) {
    if (!call.method.equals("migrate")) {
      result.notImplemented();
      return;
    }
    // The store is obtained on the platform thread before queueing; the migration report is sent
    // as a string, and both reply paths go through runOnUiThread.
    SecureStore store = (SecureStore) ((Lazy) secureStoreLazy).getValue();
    ioExecutor.execute(() -> {
      try {
        String report = new LegacyMigration(this, store).migrate().toString();
        runOnUiThread(() -> result.success(report));
      } catch (Throwable ex) {
        runOnUiThread(() -> result.error("MIGRATION_ERROR", ex.getMessage(), null));
      }
    });
  }
}
