// Stand-in for the Flutter embedding's MotionEventTracker.MotionEventId (its id a).
package x6;

public class x_2 {
    public long a;
}
