// Stand-in for a size-bounded cache (the object is only held).
package cache;

public class BoundedCache {
    public final int maxSize;

    public BoundedCache(int maxSize) {
        this.maxSize = maxSize;
    }
}
