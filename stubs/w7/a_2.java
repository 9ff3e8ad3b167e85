// Stand-in for javax.inject.Provider (get).
package w7;

public interface a_2 {
    Object get();
}
