/*
 * Runnable that performs one of three background jobs on the main activity, chosen by kind. Kind 0
 * reposts itself as the migration job onto the activity's I/O executor, kind 1 warms the secure
 * store, and any other kind runs the encrypted media store's legacy migration. Every failure in
 * those last two jobs is caught and dropped.
 */
package app.channel;

import de.bridebex.app.MainActivity;
import kotlin.Lazy;

/**
 * kind 0 schedules the default branch on ioExecutor. kind 1 touches the secure store. Any other
 * value runs the legacy migration of encryptedMediaStore.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityRunnable(
            MainActivity activity,
            int kind
    ) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // While the activity is inactive nothing is posted, and the job is not retried
                // later.
                if (activity.active) {
                    activity.ioExecutor.execute(
                            new ActivityRunnable(
                                    activity,
                                    2
                            )
                    );
                }
            }
            case 1 -> {
                try {
                    var store = (SecureStore) ((Lazy) activity.secureStoreLazy).getValue();

                    store.getSecretKey();

                    for (var name : SecureStore.cacheableNames) {
                        // The per-name catch lets one unreadable entry fail without ending the
                        // reads of the others.
                        try {
                            store.read(
                                    name
                            );
                        } catch (Throwable ignored) {
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
            default -> {
                try {
                    activity.encryptedMediaStore.migrateLegacyEncryption();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
