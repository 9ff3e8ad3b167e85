// Stand-in for media3 DefaultAudioSink (its capabilities receiver).
package audio;

import platform.DeviceWatcher;

public class AudioOutput {
    public DeviceWatcher deviceWatcher;
}
