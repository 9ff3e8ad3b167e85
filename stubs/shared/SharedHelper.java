// Stand-in for a CameraX lazily created singleton.
package shared;

public final class SharedHelper {
    public static volatile SharedHelper instance;
}
