// Stand-in for a route's state (controller, current name).
package app.route;

public class RouteState {
    public RouteController controller;
    public String currentName;
}
