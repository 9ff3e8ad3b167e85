// Stand-in for Gson ObjectConstructor (b constructs).
package b6;

public interface p_2 {
    Object b();
}
