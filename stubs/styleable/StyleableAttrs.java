// Stand-in for a library's R.styleable attribute table; the library's attribute ids are not here, so no entry resolves.
package styleable;

public final class StyleableAttrs {
    public static final int[] STYLEABLE = new int[11];
}
