// Stands in for an R8 static-holder class; h(message) is AutoValue's null-property failure.
package q2;

public final class d {
    public static void h(String message) {
        throw new NullPointerException(message);
    }
}
