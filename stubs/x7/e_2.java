// Stands in for kotlin.Result.Failure (the real class is final and internal).
package x7;

public final class e_2 implements java.io.Serializable {
    public final Throwable exception;

    public e_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
