package functions;

// create() is the body; invoke() lets calls.Numbers callers run it.
public interface Factory extends calls.Numbers {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
