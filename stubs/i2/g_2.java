// Stand-in for media3 C constants (the common PSSH UUID).
package i2;

import java.util.UUID;

public final class g_2 {
    public static final UUID a = new UUID(0x1077EFECC0B24D02L, 0xACE33C1E52E2FB4BL);

    private g_2() {
    }
}
