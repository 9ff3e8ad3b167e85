// Stand-in for the camera_android_camerax proxy object a Pigeon API creates for Dart.
package n7;

public final class b_2 {
    public final c_2 a;

    public b_2(c_2 api) {
        this.a = api;
    }
}
