// Stand-in for the camera-pipe event sink a camera event is delivered to; u delivers it with the caller's continuation.
package x8;


public interface c_2 {
    Object u(Object event, Object continuation);
}
