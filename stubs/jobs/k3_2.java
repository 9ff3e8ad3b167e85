// Stand-in for camera-pipe's close-all-cameras request; a completes when the request is done.
package jobs;

public final class k3_2 {
    public final u8.q_2 a = new u8.q_2();
}
