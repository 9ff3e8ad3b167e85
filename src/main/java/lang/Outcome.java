package lang;

import result.ErrorResult;

public final class Outcome {
    private Outcome() {
    }

    /** The Throwable of a failed outcome, or null for a value. */
    public static Throwable errorOf(Object outcome) {
        return outcome instanceof ErrorResult ? ((ErrorResult) outcome).exception : null;
    }
}
