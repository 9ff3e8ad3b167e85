// Stand-in for a camera-pipe camera tracked while open.
package jobs;

public class CameraEntry {
}
