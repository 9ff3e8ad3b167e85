// Stand-in for CameraX's encoder InputBuffer.
package codec;

import com.google.common.util.concurrent.SettableFuture;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class InputBuffer {
    public final AtomicBoolean terminated = new AtomicBoolean();
    public final SettableFuture<Void> terminationFuture = SettableFuture.create();
    public final ByteBuffer byteBuffer;
    public boolean submitRequested;
    public long timestampUs;

    public InputBuffer(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    /**
     * This stub checks nothing, while CameraX rejects a negative timestamp or a terminated buffer.
     */
    public void setTimestamp(long timestampUs) {
        this.timestampUs = timestampUs;
    }

    public void submit() {
        if (terminated.getAndSet(true)) {
            return;
        }
        terminationFuture.set(null);
    }

    public void cancel() {
        if (terminated.getAndSet(true)) {
            return;
        }
        terminationFuture.set(null);
    }
}
