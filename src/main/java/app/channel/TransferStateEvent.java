package app.channel;



import io.flutter.plugin.common.EventChannel;

import functions.Factory;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class TransferStateEvent implements Factory {
    public final UpdateDownloader owner;
    public final String state;
    public final long receivedBytes;
    public final long totalBytes;

    public TransferStateEvent(UpdateDownloader owner, String state, long receivedBytes, long totalBytes) {
        this.owner = owner;
        this.state = state;
        this.receivedBytes = receivedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final Object create() {
        // The callback is read when create runs, not at construction; with no callback nothing is
        // emitted.
        EventChannel.EventSink eventSink = owner.eventSink;
        if (eventSink != null) {
            eventSink.success(MapsKt.mapOf(new Pair[]{new Pair("state", state),
                    new Pair("receivedBytes", Long.valueOf(receivedBytes)),
                    new Pair("totalBytes", Long.valueOf(totalBytes))}));
        }
        return Unit.INSTANCE;
    }
}
