// Stand-in for media3 queued frame.
package core;

public class QueuedFrame {
}
