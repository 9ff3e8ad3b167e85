// Stand-in for the CameraX helper that finds a config's source among the session's surfaces (null when absent).
package surfaceutil;

import support.OptionKey;

import java.util.List;

public class SurfaceResolver {
    public static final OptionKey DEFAULT = new OptionKey();

    public static Object resolve(Object source, List surfaces) {
        int index = surfaces.indexOf(source);
        return index < 0 ? null : surfaces.get(index);
    }
}
