// Stands in for CameraX SurfaceRequest: c() declines to provide a surface, true only for the first such answer.
package d0;

public class i2_2 {
    public boolean willNotProvideSurface;
    public n1.i_2 k;

    public boolean c() {
        boolean first = !willNotProvideSurface;
        willNotProvideSurface = true;
        return first;
    }

    public Flag c = new Flag();

    public static class Flag {
        public boolean value;

        public boolean a() {
            return value;
        }
    }
}
