// Stand-in for kotlin.jvm.internal.Ref.ObjectRef holding a job handle.
package holders;

public class HandleRef {
    public Object value;
}
