// Stand-in for the owner of a listener list (the list is also its lock).
package app.camera;

import java.util.ArrayList;

public class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();
}
