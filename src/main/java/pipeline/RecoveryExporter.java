package pipeline;

import android.app.Activity;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.flutter.plugin.common.MethodChannel;

/**
 * Holds the bytes of one recovery export and the Dart result waiting for it, until the user has
 * picked the document (request 5923) and the write has been read back.
 */
public final class RecoveryExporter {
    public final Activity host;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public byte[] pendingBytes;
    public MethodChannel.Result result;

    public RecoveryExporter(Activity host, byte[] pendingBytes, MethodChannel.Result result) {
        this.host = host;
        this.pendingBytes = pendingBytes;
        this.result = result;
    }

    /**
     * Answers the waiting result once and wipes the bytes; later calls do nothing.
     */
    public void finish(boolean written) {
        byte[] bytes = pendingBytes;
        pendingBytes = null;
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
        MethodChannel.Result pending = result;
        result = null;
        if (pending != null) {
            pending.success(written);
        }
    }
}
