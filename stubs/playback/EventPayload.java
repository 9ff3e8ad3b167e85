// Stand-in for a media3 listener event.
package playback;

public class EventPayload {
}
