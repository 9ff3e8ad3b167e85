// Stand-in for a fallback handler taking a validation error.
package n7;

public class b1_2 {
    public Object lastError;

    public void b(n7.i_2 error) {
        lastError = error;
    }
}
