// Stand-in for the camera plugin's Pigeon codec type, a Flutter MessageCodec.
package plugin;

import io.flutter.plugin.common.MessageCodec;

public interface Codec extends MessageCodec<Object> {
}
