/*
 * Holds the state FileStore.write needs across a suspension: two output streams, the last result
 * and the step label. On resume it sets the label's sign bit and calls write with null.
 */
package app.camera.coroutine;

import java.io.FileOutputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileWriteContinuation extends ContinuationImpl {
    public FileOutputStream L$0;
    public FileOutputStream L$1;
    public Object result;
    public int label;
    public final FileStore this$0;

    public FileWriteContinuation(FileStore store, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.write(null, this);
    }
}
