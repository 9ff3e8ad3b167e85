// Stand-in for the record plugin's recorder-state EventChannel handler (its sink).
package callbacks;

public class StateStreamHandler {
    public Object sink;
}
