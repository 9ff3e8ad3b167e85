// Stand-in for CameraX's completer tag class.
package o;

public final class x_2 {
    private x_2() {
    }
}
