// Stand-in for media3 SeiReader (L: its track outputs).
package h4;

public class n_2 {
    public Object[] L;
}
