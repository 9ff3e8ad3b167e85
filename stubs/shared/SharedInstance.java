// Stand-in for a CameraX lazily created singleton.
package shared;

public final class SharedInstance {
    public static volatile SharedInstance instance;
}
