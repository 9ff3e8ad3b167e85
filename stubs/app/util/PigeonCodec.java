// Stand-in for the Pigeon codec of camera_android_camerax (the standard message codec).
package app.util;

import io.flutter.plugin.common.StandardMessageCodec;

import plugin.Codec;

public class PigeonCodec extends StandardMessageCodec implements Codec {
    public final int kind;

    public PigeonCodec(int kind) {
        this.kind = kind;
    }
}
