// Stand-in for the camera plugin's Pigeon codec: Flutter's StandardMessageCodec (the plugin's own value types are not here).
package util;

import io.flutter.plugin.common.StandardMessageCodec;

import plugin.Codec;

public final class PigeonCodec extends StandardMessageCodec implements Codec {
    public final int kind;

    public PigeonCodec(int kind) {
        this.kind = kind;
    }
}
