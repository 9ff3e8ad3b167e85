// Stands in for kotlinx.coroutines.flow.SharingCommand (a final enum), with its constants in the same order.
package x8;

public enum h0_2 {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
