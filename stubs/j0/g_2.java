// Stands in for CameraX Config.Option: a named config key.
package j0;

public class g_2 {
    public final String id;

    public g_2(String id) {
        this.id = id;
    }
}
