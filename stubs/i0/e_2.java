// Stand-in for CameraX CaptureError (a request id, b the exception).
package i0;

public final class e_2 {
    public final int a;
    public final d0.e1_2 b;

    public e_2(int requestId, d0.e1_2 exception) {
        this.a = requestId;
        this.b = exception;
    }
}
