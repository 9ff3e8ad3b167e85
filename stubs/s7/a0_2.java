// Stand-in for a Flutter plugin holder of its stream target a.
package s7;

public class a0_2 {
    public i7.a_2 a;
}
