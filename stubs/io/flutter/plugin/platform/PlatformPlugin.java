// Stand-in for the Flutter embedding's PlatformPlugin (its platform channel, the merged adapter's kind 17).
package io.flutter.plugin.platform;

import app.camera.pipeline.DispatchAdapter;

public class PlatformPlugin {
    public final DispatchAdapter platformChannel;

    public PlatformPlugin(DispatchAdapter platformChannel) {
        this.platformChannel = platformChannel;
    }
}
