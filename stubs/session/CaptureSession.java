// Stand-in for the media3 player internals: the analytics collector and the renderers with their state.
package session;

import app.media.AnalyticsLogger;

public class CaptureSession {
    public AnalyticsLogger analytics;
    public Pipeline[] pipelines;

    public static class Pipeline {
        public Source source;
    }

    public static class Source {
        public int state;
    }
}
