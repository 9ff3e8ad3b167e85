// Stands in for a CameraX class whose static default C is read (and not used) by GenericDispatcher kind 21.
package d0;

public class d1_2 {
    public static final b1_2 C = new b1_2();
}
