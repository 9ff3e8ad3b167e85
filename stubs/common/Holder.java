// Stand-in for a reference cell.
package common;

public class Holder {
    public Object value;
}
