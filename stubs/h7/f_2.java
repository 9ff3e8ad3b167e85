// Stand-in for the Flutter embedding's PlatformChannel.SystemUiOverlay (q: the name the Dart side sends).
package h7;

public enum f_2 {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String q;

    f_2(String encodedName) {
        this.q = encodedName;
    }
}
