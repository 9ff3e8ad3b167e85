// Stands in for kotlin.Result, boxed (the real class is final with a private constructor).
package x7;

public final class f_2 {
    public final Object value;

    public f_2(Object value) {
        this.value = value;
    }

    /** exceptionOrNull of an unboxed result value. */
    public static Throwable a(Object result) {
        return result instanceof e_2 ? ((e_2) result).exception : null;
    }
}
