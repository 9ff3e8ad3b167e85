/*
 * Zero-argument function that builds a new object for the activity on every invoke. Kind 0 gives
 * an UpdateDownloader, and any other kind gives a SecureStore over the application context;
 * requireNonNull throws if that context is null.
 */
package app.channel;

import de.bridebex.app.MainActivity;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class DownloaderOrStoreFactory implements Function0<Object> {
    public final int kind;
    public final MainActivity activity;

    public DownloaderOrStoreFactory(
            MainActivity activity,
            int kind
    ) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return new UpdateDownloader(activity);
            }
            default -> {
                return new SecureStore(Objects.requireNonNull(
                        activity.getApplicationContext()
                ));
            }
        }
    }
}
