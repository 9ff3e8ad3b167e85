// Stand-in for media3 AudioAttributes.
package player;

public class AudioSettings {
}
