// Stand-in for camera-pipe-integration CameraAppComponent (a: the CameraX config objects, a(): the camera metadata lookup).
package s;

public class a_2 {
    public final i.c_2 a;
    public final b0.b_2 metadata;

    public a_2(i.c_2 config, b0.b_2 metadata) {
        this.a = config;
        this.metadata = metadata;
    }

    public b0.b_2 a() {
        return metadata;
    }
}
