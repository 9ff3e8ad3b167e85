// Stand-in for a state listener that may stay registered.
package observe;

public class StateListener {
    public boolean keepRegistered;
}
