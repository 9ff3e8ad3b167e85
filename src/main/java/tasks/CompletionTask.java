/*
 * Turns a stored payload into one reply on a Flutter MethodChannel.Result and returns null. A File
 * payload is answered as success with its absolute path; any other kind treats the payload as a
 * Throwable and answers with an error.
 */
package tasks;

import app.channel.UpdateDownloader;



import java.io.File;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.functions.Function0;

/**
 * Answers the update call on the UI thread: kind 2 with the path of the checked APK, kind 3 with
 * the failure.
 */
public final class CompletionTask implements Function0<Object> {
    public final UpdateDownloader downloader;
    public final MethodChannel.Result callback;
    public final Object payload;
    public final int kind;

    public CompletionTask(UpdateDownloader downloader, MethodChannel.Result callback, Object payload, int kind) {
        this.downloader = downloader;
        this.callback = callback;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind other than 2 falls into the error branch, so the payload must then be a
        // Throwable or the cast throws.
        switch (kind) {
            case 2 -> callback.success(((File) payload).getAbsolutePath());
            default -> {
                Throwable error = (Throwable) payload;
                String message = error.getMessage();
                // A null message falls back to toString, so a bare IOException is reported as
                // "java.io.IOException". The code is always UPDATE_ERROR and no details are sent.
                callback.error("UPDATE_ERROR", message == null ? error.toString() : message, null);
            }
        }
        return null;
    }
}
