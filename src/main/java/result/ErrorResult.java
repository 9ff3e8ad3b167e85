package result;

/** A failed result value: it carries the exception in place of a value. */
public final class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
