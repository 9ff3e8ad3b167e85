// Stands in for Jetpack DataStore's FileWriteScope; only the resumption of writeData is called.
package app.camera.coroutine;

import java.io.IOException;
import java.io.UncheckedIOException;
import kotlin.Unit;
import kotlin.ResultKt;

public class FileStore {
    public boolean closed;

    /** Resumed once the serializer has written to the stream in L$0, which is then closed. */
    public Object write(Object value, FileWriteContinuation continuation) {
        if ((continuation.label & Integer.MIN_VALUE) == 0) {
            z0.g_2.c("call to 'resume' before 'invoke' with coroutine");
        }
        continuation.label -= Integer.MIN_VALUE;
        try {
            continuation.L$0.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ResultKt.throwOnFailure(continuation.result);
        return Unit.INSTANCE;
    }

    public void close() {
        closed = true;
    }
}
