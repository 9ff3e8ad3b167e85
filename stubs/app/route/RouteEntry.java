// Stand-in for a route entry that may save state.
package app.route;

public class RouteEntry {
    public int id;
    public SavedEntryState state;

    public SavedEntryState createState() {
        return state;
    }

    public int getId() {
        return id;
    }
}
