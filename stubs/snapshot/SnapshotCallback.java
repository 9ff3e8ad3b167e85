// Stand-in for CameraX snapshot completer (fail).
package snapshot;

public interface SnapshotCallback {
    void fail(Exception error);
}
