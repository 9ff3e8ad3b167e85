// Stand-in for media3 AudioTrack release listener.
package app.audio;

public class ReleaseListener {
}
