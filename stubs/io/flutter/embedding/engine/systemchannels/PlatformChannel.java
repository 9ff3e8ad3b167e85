// Stand-in for the Flutter embedding's PlatformChannel, as far as its SystemChromeStyle and SystemUiOverlay.
package io.flutter.embedding.engine.systemchannels;

public class PlatformChannel {
    // The icon brightness is unboxed: 0 none, 1 dark, 2 light.
    public static class SystemChromeStyle {
        public final Integer statusBarColor;
        public final int statusBarIconBrightness;
        public final Boolean systemStatusBarContrastEnforced;
        public final Integer systemNavigationBarColor;
        public final int systemNavigationBarIconBrightness;
        public final Integer systemNavigationBarDividerColor;
        public final Boolean systemNavigationBarContrastEnforced;

        public SystemChromeStyle(Integer statusBarColor, int statusBarIconBrightness, Boolean systemStatusBarContrastEnforced,
                Integer systemNavigationBarColor, int systemNavigationBarIconBrightness,
                Integer systemNavigationBarDividerColor, Boolean systemNavigationBarContrastEnforced) {
            this.statusBarColor = statusBarColor;
            this.statusBarIconBrightness = statusBarIconBrightness;
            this.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced;
            this.systemNavigationBarColor = systemNavigationBarColor;
            this.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness;
            this.systemNavigationBarDividerColor = systemNavigationBarDividerColor;
            this.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced;
        }
    }

    /**
     * This stub gives no lookup from an encoded name back to a constant, unlike the Flutter
     * embedding's enum, whose fromValue does that and throws NoSuchFieldException for an unknown
     * name.
     */
    public enum SystemUiOverlay {
        TOP_OVERLAYS("SystemUiOverlay.top"),
        BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

        // The name the Dart side sends.
        public final String encodedName;

        SystemUiOverlay(String encodedName) {
            this.encodedName = encodedName;
        }
    }
}
