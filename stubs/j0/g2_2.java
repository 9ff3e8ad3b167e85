// Stand-in for CameraX SessionConfig.ValidatingBuilder: a adds a session config, b builds the merged one, c tells whether the merge is valid.
package j0;

import android.util.Range;

public class g2_2 {
    private int template = -1;
    private Range<Integer> range = new Range<>(0, 0);
    private boolean valid = true;

    public void a(Object sessionConfig) {
        if (sessionConfig == null) {
            return;
        }
        q0_2 config = ((h2_2) sessionConfig).g;
        if (config.c != -1) {
            template = template == -1 ? config.c : Math.max(template, config.c);
        }
        Range<Integer> next = config.a();
        if (next.getUpper() != 0) {
            if (range.getUpper() == 0) {
                range = next;
            } else if (!range.equals(next)) {
                valid = false;
            }
        }
    }

    public h2_2 b() {
        return new h2_2(new q0_2(template, range));
    }

    public boolean c() {
        return valid;
    }
}
