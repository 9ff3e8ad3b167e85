// Stands in for the library exception GenericDispatcher.throwWrapped raises.
package z5;

public class h_2 extends RuntimeException {
    public h_2(String message) {
        super(message);
    }
}
