package functions;

public interface Factory {
    Object create();
}
