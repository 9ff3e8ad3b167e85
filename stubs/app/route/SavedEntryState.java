// Stand-in for a route entry's saved state.
package app.route;

public class SavedEntryState {
}
