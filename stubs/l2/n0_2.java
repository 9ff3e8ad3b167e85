// Stand-in for a validator with a valid flag a.
package l2;

public class n0_2 {
    public boolean a = true;
}
