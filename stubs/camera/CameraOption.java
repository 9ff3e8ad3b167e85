// Stand-in for CameraX Config.Option (id, value class, token).
package camera;

public class CameraOption {
    public final String id;
    public final Class<?> valueClass;
    public final Object value;

    public CameraOption(String id, Class<?> valueClass, Object value) {
        this.id = id;
        this.valueClass = valueClass;
        this.value = value;
    }
}
