// Stand-in for media3 listener event dispatched between ads.
package ui;

public class InterAdDispatcher {
}
