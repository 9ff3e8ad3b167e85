// Stand-in for media3 ParserException.
package i2;

import java.io.IOException;

public class i0_2 extends IOException {
    public i0_2(String message) {
        super(message);
    }
}
