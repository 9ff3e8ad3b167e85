// Stand-in for a route registry (its saved-state store).
package app.route;

import java.util.HashMap;
import java.util.Map;

public class RouteRegistry {
    public final Store store = new Store();

    public static class Store {
        public final Map<Integer, Object> states = new HashMap<>();
    }
}
