// Stand-in for the Flutter embedding's MethodCall (i7.n_2): method name a, arguments b.
package i7;

import java.util.Map;

import org.json.JSONObject;

public final class n_2 {
    public final String a;
    public final Object b;

    public n_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    // One argument by name, from a map or a JSON object; null when there are no arguments.
    public Object a(String key) {
        if (b == null) {
            return null;
        }
        if (b instanceof Map) {
            return ((Map<?, ?>) b).get(key);
        }
        if (b instanceof JSONObject) {
            return ((JSONObject) b).opt(key);
        }
        throw new ClassCastException();
    }
}
