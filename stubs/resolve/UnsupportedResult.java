// Stand-in for CameraX's unsupported feature-group result.
package resolve;

public final class UnsupportedResult extends ResolveResult {
    public static final UnsupportedResult INSTANCE = new UnsupportedResult();
}
