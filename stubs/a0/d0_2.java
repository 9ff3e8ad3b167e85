// Stand-in for camera-pipe GraphListeners (a request listener itself).
package a0;

public class d0_2 implements w.f1_2 {
}
