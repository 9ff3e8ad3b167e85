// Stand-in for a releasable resource.
package core;

public class Releaser {
    public boolean released;

    public void release() {
        released = true;
    }
}
