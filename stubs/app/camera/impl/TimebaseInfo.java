// Stand-in for CameraX Timebase.
package app.camera.impl;

public class TimebaseInfo extends support.StreamConfig {
}
