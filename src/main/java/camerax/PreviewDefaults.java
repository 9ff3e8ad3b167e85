/*
 * Holds the default preview resolution, 640 by 480 pixels.
 */
package camerax;

import android.util.Size;

public abstract class PreviewDefaults {
   public static final Size DEFAULT_SIZE = new Size(640, 480);
}
