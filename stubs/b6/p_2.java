// Stands in for Gson ObjectConstructor (makes a new instance of a bound type).
package b6;

public interface p_2 {
    Object b();
}
