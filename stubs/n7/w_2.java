// Stand-in for a camera_android_camerax Pigeon callback of pigeon_newInstance (a gets the Result).
package n7;

public interface w_2 {
    void a(x7.f_2 result);
}
