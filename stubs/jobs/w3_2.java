// Stand-in for a camera-pipe one-shot signal: a completes it.
package jobs;

public class w3_2 {
    public final u8.q_2 done = new u8.q_2();

    public void a(Object value) {
        done.complete(value);
    }
}
