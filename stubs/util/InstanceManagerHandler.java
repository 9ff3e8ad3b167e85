// Stand-in for the camera plugin's Pigeon handlers of the InstanceManager channels, kind = the channel; the plugin's API is not bundled.
package util;

import io.flutter.plugin.common.BasicMessageChannel;

public final class InstanceManagerHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final InstanceManagerApi api;
    public final int kind;

    public InstanceManagerHandler(InstanceManagerApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        throw new UnsupportedOperationException("camera plugin InstanceManager call " + kind + " is not bundled");
    }
}
