// Stand-in for the Flutter embedding's PlatformPlugin system-UI visibility listener (b: its plugin, whose b is the platform channel, DispatchAdapter kind 17).
package io.flutter.plugin.platform;

import app.camera.pipeline.DispatchAdapter;

public class e_2 {
    public final Plugin b;

    public e_2(DispatchAdapter platformChannel) {
        this.b = new Plugin(platformChannel);
    }

    /** PlatformPlugin: b is its platform channel. */
    public static final class Plugin {
        public final DispatchAdapter b;

        public Plugin(DispatchAdapter platformChannel) {
            this.b = platformChannel;
        }
    }
}
