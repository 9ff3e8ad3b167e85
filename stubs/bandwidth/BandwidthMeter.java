// Stand-in for media3 DefaultBandwidthMeter (network type, country, estimates, samples).
package bandwidth;

import android.content.Context;

public class BandwidthMeter {
    public int networkType;
    public boolean resetOnTypeChange;
    public String countryCode;
    public Context context;
    public long bitrateEstimate;
    public Object clock = new Object();
    public int streamCount;
    public long sampleStartTime;
    public long sampleBytes;
    public long totalBytesTransferred;
    public long totalElapsedTime;
    public SlidingPercentile percentile = new SlidingPercentile();
    public long lastNotified;

    /**
     * Fixed for every type; media3 picks defaults by country and network.
     */
    public long initialEstimate(int networkType) {
        return 1_000_000L;
    }

    public void notifyEstimate(int elapsedMs, long bytes, long bitrate) {
        lastNotified = bitrate;
    }
}
