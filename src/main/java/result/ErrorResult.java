package result;

import java.io.Serializable;

/** A failed outcome: holds the Throwable in place of a value. */
public final class ErrorResult implements Serializable {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
