// Stand-in for the Flutter embedding's KeyEventChannel (its channel a).
package h7;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public Channel a = new Channel();

    public static class Channel {
        public final List<Object> messages = new ArrayList<>();

        public void q(Object message, Object reply) {
            messages.add(message);
        }
    }
}
