// Stands in for a camera-pipe camera state (CameraX camera-camera2-pipe).
package jobs;

public final class r1_2 extends q1_2 {
}
