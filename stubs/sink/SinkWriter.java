// Stand-in for media3 DefaultAudioSink stall watch (stall duration, callback holder).
package sink;

public class SinkWriter {
    public long stallDuration;
    public CallbackHolder callbackHolder;

    public static class CallbackHolder {
        public Object owner;
    }
}
