// Stand-in for CameraX SessionConfig (its builder's listeners and pending surface updates).
package app.camera.impl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class SessionConfigBase {
    public final Builder builder = new Builder();
    public final Set<Object> pendingUpdates = new LinkedHashSet<>();

    public static class Builder {
        public Object listeners = new ArrayList<>();
    }
}
