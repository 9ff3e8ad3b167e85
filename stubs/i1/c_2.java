// Stand-in for the muxer states of the MediaMuxer path.
package i1;

public enum c_2 {
    CONFIGURED, STARTED, STOPPED, RELEASED
}
