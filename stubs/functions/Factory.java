// Stand-in for kotlin.jvm.functions.Function0 in its create() form; invoke (calls.Numbers) runs create.
package functions;

public interface Factory extends calls.Numbers {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
