// Stand-in for CameraX camera-pipe's Do Not Disturb failure while reading camera metadata.
package metadata;

public class DoNotDisturbException extends RuntimeException {
}
