// Stand-in for the Flutter embedding's PlatformPlugin system-UI visibility listener (b: its PlatformPlugin, whose platformChannel is the platform channel, DispatchAdapter kind 17).
package io.flutter.plugin.platform;

import app.camera.pipeline.DispatchAdapter;

public class e_2 {
    public final PlatformPlugin b;

    public e_2(DispatchAdapter platformChannel) {
        this.b = new PlatformPlugin(platformChannel);
    }
}
