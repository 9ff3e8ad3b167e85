// Stand-in for CameraX's encoder InputBuffer.
package codec;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public class InputBuffer {
    public final AtomicBoolean terminated = new AtomicBoolean();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean submitRequested;
    public long timestampUs;

    public void setTimestamp(long timestampUs) {
        this.timestampUs = timestampUs;
    }

    public void submit() {
        if (terminated.getAndSet(true)) {
            return;
        }
        terminationFuture.complete(null);
    }
}
