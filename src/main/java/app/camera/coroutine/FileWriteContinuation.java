package app.camera.coroutine;

import java.io.FileOutputStream;

public final class FileWriteContinuation extends e8.c_2 {
    public FileOutputStream L$0;
    public FileOutputStream L$1;
    public Object result;
    public int label;
    public final FileStore this$0;

    public FileWriteContinuation(FileStore store, e8.c_2 continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.write(null, this);
    }
}
