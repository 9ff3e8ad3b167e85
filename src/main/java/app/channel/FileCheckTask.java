/*
 * Makes a package file ready for a Flutter method call and reports back on the activity's UI
 * thread. An existing non-empty file is reused when no hash is expected or its SHA-256 hex
 * matches, and a "ready" event is posted with its length as both received and total bytes;
 * otherwise the file is deleted and downloaded again. The archive is then verified and a
 * completion task carrying the file is posted. On any Throwable the file is deleted and a
 * completion task carrying the error is posted instead.
 */
package app.channel;

import android.app.Activity;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

import app.media.MediaTask;

import tasks.CompletionTask;

public final class FileCheckTask implements Runnable {
    public final File file;
    public final String expectedHash;
    public final UpdateDownloader downloader;
    public final String url;
    public final MethodChannel.Result callback;

    public FileCheckTask(File file, String expectedHash, UpdateDownloader downloader, String url, MethodChannel.Result resultCallback) {
        this.file = file;
        this.expectedHash = expectedHash;
        this.downloader = downloader;
        this.url = url;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        UpdateDownloader updateDownloader = this.downloader;
        Activity activity = updateDownloader.activity;
        MethodChannel.Result resultCallback = this.callback;
        try {
            boolean isFile = file.isFile();
            // An empty expected hash accepts any non-empty existing file without hashing it; a
            // null one throws below and ends in the failure path.
            // Reuses an existing file when its hash matches, otherwise downloads it again
            if (isFile && file.length() > 0L && (expectedHash.length() == 0 || UpdateDownloader.sha256Hex(file).equals(expectedHash))) {
                long receivedBytes = file.length();
                long totalBytes = file.length();
                TransferStateEvent transferStateEvent = new TransferStateEvent(updateDownloader, "ready", receivedBytes, totalBytes);
                activity.runOnUiThread(new MediaTask(23, updateDownloader, transferStateEvent));
            } else {
                file.delete();
                updateDownloader.downloadApk(url, file, expectedHash);
            }
            // Runs on both branches, so a reused file is checked too; a failure here is caught and
            // deletes the file.
            updateDownloader.verifyPackageArchive(file);
            CompletionTask completionTask = new CompletionTask(updateDownloader, resultCallback, file, 2);
            activity.runOnUiThread(new MediaTask(23, updateDownloader, completionTask));
        } catch (Throwable th) {
            // Removing the file makes the next run take the download branch instead of reusing a
            // bad copy.
            file.delete();
            CompletionTask completionTask = new CompletionTask(updateDownloader, resultCallback, th, 3);
            activity.runOnUiThread(new MediaTask(23, updateDownloader, completionTask));
        }
    }
}
