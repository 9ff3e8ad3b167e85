/*
 * Carries one download progress update and, when invoked, sends it to the downloader's Flutter
 * event sink as a map of state, receivedBytes and totalBytes, returning Unit. FileCheckTask posts
 * it to the UI thread through MediaTask.
 */
package app.channel;



import io.flutter.plugin.common.EventChannel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class TransferStateEvent implements Function0<Object> {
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
    public final Object invoke() {
        EventChannel.EventSink eventSink = owner.eventSink;
        // With no sink attached the update is dropped, not kept for later.
        if (eventSink != null) {
            eventSink.success(MapsKt.mapOf(new Pair[]{new Pair("state", state),
                    new Pair("receivedBytes", Long.valueOf(receivedBytes)),
                    new Pair("totalBytes", Long.valueOf(totalBytes))}));
        }
        return Unit.INSTANCE;
    }
}
