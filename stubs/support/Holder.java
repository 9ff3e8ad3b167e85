// Stand-in for a holder of one value (the progress listener).
package support;

public class Holder {
    public Object value;
}
