// Stand-in for a CameraX lazily created singleton.
package shared;

public final class SharedManager {
    public static volatile SharedManager instance;
}
