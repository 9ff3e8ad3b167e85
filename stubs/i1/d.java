// Stand-in for the muxer's checked exception.
package i1;

public class d extends Exception {
    public d(String message, Exception cause) {
        super(message, cause);
    }
}
