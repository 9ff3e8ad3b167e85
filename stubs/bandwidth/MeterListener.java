// Stand-in for media3 DefaultBandwidthMeter network-type listener (its meter).
package bandwidth;

public class MeterListener {
    public BandwidthMeter meter;
}
