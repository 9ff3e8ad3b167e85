// Stand-in for media3's RtspSessionTiming: the npt range of a session (a: start ms, b: stop ms or unset).
package b3;

import i2.i0_2;

public class l0_2 {
    public static final l0_2 c = new l0_2(0L, -9223372036854775807L);

    public final long a;
    public final long b;

    public l0_2(long startTimeMs, long stopTimeMs) {
        this.a = startTimeMs;
        this.b = stopTimeMs;
    }

    public static l0_2 a(String range) throws i0_2 {
        String[] parts = range.startsWith("npt=") ? range.substring(4).split("-", -1) : new String[0];
        if (parts.length != 2) {
            throw new i0_2(range);
        }
        try {
            long start = parts[0].equals("now") ? 0L : (long) (Float.parseFloat(parts[0]) * 1000);
            long stop = parts[1].isEmpty() ? -9223372036854775807L : (long) (Float.parseFloat(parts[1]) * 1000);
            return new l0_2(start, stop);
        } catch (NumberFormatException e) {
            throw new i0_2(range);
        }
    }
}
