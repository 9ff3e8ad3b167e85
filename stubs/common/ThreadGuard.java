// Stand-in for media3 ExoPlayerImpl audio-session holder (session id, handler holder).
package common;

public class ThreadGuard {
    public Integer audioSessionId;
    public Object handlerHolder;
}
