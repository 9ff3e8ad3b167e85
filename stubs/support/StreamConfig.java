// Stand-in for CameraX's Timebase (the time base of a surface request).
package support;

public class StreamConfig {
}
