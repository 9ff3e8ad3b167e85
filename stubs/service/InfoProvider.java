// Stand-in for the unidentified plugin's info source: query(name) gives the map registered under the name, or fails.
package service;

import java.util.HashMap;
import java.util.Map;

public class InfoProvider {
    public static final Map<String, Map> REGISTERED = new HashMap<>();

    public static Map query(String name) {
        Map info = REGISTERED.get(name);
        if (info == null) {
            throw new IllegalArgumentException("No info for " + name);
        }
        return info;
    }
}
