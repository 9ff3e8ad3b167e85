// Stand-in for a reference to the loader's callback target.
package refs;

public class CallbackRef {
    public Object target;
}
