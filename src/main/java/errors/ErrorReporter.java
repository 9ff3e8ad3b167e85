package errors;

public final class ErrorReporter {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
