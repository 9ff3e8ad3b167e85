// Stand-in for a route controller (registry, dirty flag, update).
package app.route;

public class RouteController {
    public RouteRegistry registry;
    public boolean dirty;
    public int updates;

    public void update() {
        updates++;
        dirty = false;
    }
}
