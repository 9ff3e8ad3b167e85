// Stand-in for media3's RtspHeaders (a: names to values, built from the header builder, DispatchHandler mode 4; b: the last value of a name).
package app.camera.factory;

import app.camera.DispatchHandler;

import holder.MultiValueHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rtsp.HeaderNames;

public class r_2 {
    public final u5.k0 a;

    public r_2(DispatchHandler builder) {
        Map<Object, List<Object>> values = new LinkedHashMap<>();
        Map<?, ?> added = (Map<?, ?>) ((MultiValueHolder) builder.payload).map;
        if (added != null) {
            for (Map.Entry<?, ?> entry : added.entrySet()) {
                values.put(entry.getKey(), new ArrayList<Object>((List<?>) entry.getValue()));
            }
        }
        this.a = new u5.k0(values);
    }

    /** The last value of the named header (its name matched as the builder stores it), or null. */
    public String b(String name) {
        List<Object> values = a.g(HeaderNames.normalize(name));
        return values.isEmpty() ? null : (String) values.get(values.size() - 1);
    }
}
