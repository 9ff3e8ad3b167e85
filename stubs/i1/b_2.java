// Stand-in for the muxer states of the wrapped muxer.
package i1;

public enum b_2 {
    CONFIGURED, STARTED, STOPPED, RELEASED
}
