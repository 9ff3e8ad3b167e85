// Stand-in for a camera_android_camerax Pigeon API (a_3: its registrar).
package n7;

public class c_2 {
    public final PigeonRegistrar a_3 = new PigeonRegistrar();
}
