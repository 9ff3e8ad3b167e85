// Stand-in for camera-pipe-integration's request type (DEFAULT only).
package camerax;

public enum p2_2 {
    DEFAULT
}
