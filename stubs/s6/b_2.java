// Stand-in for Dagger Provider (a javax.inject.Provider).
package s6;

public interface b_2 extends w7.a_2 {
}
