// Stand-in for camera_android_camerax Pigeon proxy registrar (c: its instance manager).
package n7;

public class PigeonRegistrar {
    public final PigeonInstanceManager c = new PigeonInstanceManager();
}
