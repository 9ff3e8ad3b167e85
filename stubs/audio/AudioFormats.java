// Stand-in for media3 AudioCapabilities.getCapabilities(context, attributes, device).
package audio;

import android.content.Context;
import android.media.AudioDeviceInfo;

import player.AudioSettings;

public final class AudioFormats {
    private AudioFormats() {
    }

    public static Object fromDevice(Context context, AudioSettings attributes, AudioDeviceInfo device) {
        // Returns the device, not media3's AudioCapabilities.
        return device;
    }
}
