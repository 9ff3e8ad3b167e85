// Stand-in for CameraX's encoder TimeProvider (f: uptime, j: realtime, in microseconds).
package h1;

public interface b0_2 {
    long f();

    long j();
}
