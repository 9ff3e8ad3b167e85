// Stand-in for a saved-state route binding (its owner).
package app.route;

public class RouteBinding {
    public Owner owner;

    public static class Owner {
        public Object target;
    }
}
