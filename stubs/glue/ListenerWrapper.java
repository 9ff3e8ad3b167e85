// Stand-in for media3 audio routing listener wrapper (its owner).
package glue;

public class ListenerWrapper {
    public Object owner;
}
