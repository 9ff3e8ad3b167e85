// Stands in for a media3 object whose collection field q is copied into an ImmutableList.
package g3;

import java.util.Collection;

public class i_2 {
    public final Collection q;

    public i_2(Collection q) {
        this.q = q;
    }
}
