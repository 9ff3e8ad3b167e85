// Stand-in for media3 Format (its DRM init data).
package i2;

public class a0_2 {
    public Object b;
}
