// Stands in for camera-pipe's camera state (CameraX camera-camera2-pipe).
package jobs;

public abstract class q1_2 {
}
