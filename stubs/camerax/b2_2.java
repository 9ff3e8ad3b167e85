// Stand-in for a queued camera-pipe-integration still-capture request; d is its result deferred.
package camerax;

public class b2_2 {
    public final u8.q_2 d;

    public b2_2(u8.q_2 result) {
        this.d = result;
    }
}
