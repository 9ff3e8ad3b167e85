// Stand-in for the media3 component whose owner holds the background-thread state handler.
package session;

import support.ThreadGuard;

public class ActionBinding {
    public Owner owner;

    public static class Owner {
        public ThreadGuard guard;
    }
}
