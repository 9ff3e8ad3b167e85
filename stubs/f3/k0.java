// Stand-in for media3 MediaSourceEventListener (downstream format changed).
package f3;

public interface k0 {
    void k(int windowIndex, Object periodId, c3.g_2 loadData);
}
