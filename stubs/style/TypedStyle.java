// Stand-in for the layout settings a library view reads from its styled attributes.
package style;

public final class TypedStyle {
    public int spanCount;
    public int orientation;
    public boolean enabled;
    public boolean visible;
}
