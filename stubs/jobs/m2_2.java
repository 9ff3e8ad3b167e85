// Stand-in for camera-pipe's camera error kinds (only the one reported for a failed open).
package jobs;

public enum m2_2 {
    CAMERA2_EXCEPTION
}
