// Stand-in for a plugin's resettable state.
package plugin;

public class PluginState {
    public boolean reset;

    public void reset() {
        reset = true;
    }
}
