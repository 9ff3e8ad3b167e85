// Stands in for kotlinx.coroutines.channels.ChannelResult.Failed, as a value Java can test with instanceof.
package w8;

public class n_2 {
    @Override
    public String toString() {
        return "Failed";
    }
}
