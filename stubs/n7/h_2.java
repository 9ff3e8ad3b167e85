// Stand-in for a coroutine dispatchers provider of camera-pipe (get gives the provided object).
package n7;

public interface h_2 {
    Object get();
}
