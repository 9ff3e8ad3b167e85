// Stand-in for CameraX's SessionConfig.
package session;

import android.util.Range;

import java.util.List;

public final class SessionSettings {
    public final List<Object> useCases;
    public final List<Object> effects;
    public final Range<Integer> frameRateRange;

    public SessionSettings(List<Object> useCases, List<Object> effects, Range<Integer> frameRateRange) {
        this.useCases = useCases;
        this.effects = effects;
        this.frameRateRange = frameRateRange;
    }
}
