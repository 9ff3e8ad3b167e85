/*
 * Keeps the direct-push setup: a random topic and content key in SecureStore, plus enabled,
 * running, connected and user-paused flags in a private SharedPreferences file. getContentKey and
 * getTopicUrl return the stored value when it passes its pattern, and otherwise create, store and
 * return a fresh one; the OrEmpty variants only read and fall back to an empty string. The start
 * and stop methods drive the push service from those flags, and recordWakeId keeps a bounded list
 * of recent wake ids in the same file to reject repeats.
 */
package app.channel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import collections.CollectionUtils;

import audio.processor.PlatformHelpers;

import config.WakeIdStep;

import de.bridebex.app.BridebexDirectPushService;

import errors.ErrorReporter;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import sequences.MappingSource;
import sequences.SourceIterator;
import sequences.TokenSource;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;


public final class PushState {
    public static volatile boolean activityResumed;
    public static final PushState INSTANCE = new PushState();
    /**
     * 32 random bytes are 256 bits, and 256 / 6 bits per character = 42.67, rounded up to 43, so a
     * freshly generated value always has exactly this length.
     */
    public static final Regex TOPIC_PATTERN = new Regex("^[A-Za-z0-9_-]{43}$");
    /**
     * Wake ids are checked after trimming and may be 8 to 180 characters from the same URL-safe
     * alphabet.
     */
    public static final Regex WAKE_ID_PATTERN = new Regex("^[A-Za-z0-9_-]{8,180}$");
    public static final Regex CONTENT_KEY_PATTERN = new Regex("^[A-Za-z0-9_-]{43}$");

    /**
     * Returns the stored key trimmed when it is valid; a missing, blank or malformed value is
     * replaced by a new one, and null comes back only if the new value fails the pattern, after it
     * is reported.
     */
    public static final String getContentKey(Context context) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecureStore secureStore = new SecureStore(context);
        String stored = secureStore.read("bridebex.direct_push.content_key.v1");
        String key;
        if (stored != null) {
            key = StringsKt.trim(stored).toString();
        } else {
            key = null;
        }

        if (key == null) {
            key = "";
        }

        Regex pattern = CONTENT_KEY_PATTERN;
        if (pattern.matches(key)) {
            return key;
        } else {
            if (key.length() > 0) {
                secureStore.delete("bridebex.direct_push.content_key.v1");
            }

            key = null;
            String generated;
            byte[] bytes = new byte[32];
            (new SecureRandom()).nextBytes(bytes);
            // URL_SAFE swaps '+' and '/' for '-' and '_', NO_PADDING drops '=' and NO_WRAP drops
            // the line break, which leaves only characters the pattern allows.
            generated = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            if (pattern.matches(generated)) {
                secureStore.write("bridebex.direct_push.content_key.v1", generated);
                key = generated;
            } else {
                ErrorReporter.report("Push-Inhaltsschlüssel konnte nicht sicher erzeugt werden");
            }

            return key;
        }
    }

    /**
     * Same flow as getContentKey on the topic entry, but the result is the topic appended to a
     * fixed base URL, or null if the new topic fails the check.
     */
    public static final String getTopicUrl(Context context) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecureStore secureStore = new SecureStore(context);
        String stored = secureStore.read("bridebex.direct_push.topic.v1");
        String topic;
        if (stored != null) {
            topic = StringsKt.trim(stored).toString();
        } else {
            topic = null;
        }

        if (topic == null) {
            topic = "";
        }

        Regex pattern = TOPIC_PATTERN;
        if (pattern.matches(topic)) {
            return "https://notify.example/" + topic;
        } else {
            if (topic.length() > 0) {
                secureStore.delete("bridebex.direct_push.topic.v1");
            }

            String url = null;
            String generated;
            byte[] bytes = new byte[32];
            (new SecureRandom()).nextBytes(bytes);
            generated = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            if (pattern.matches(generated)) {
                secureStore.write("bridebex.direct_push.topic.v1", generated);
                url = "https://notify.example/" + generated;
            } else {
                ErrorReporter.report("Push-Capability konnte nicht sicher erzeugt werden");
            }

            return url;
        }
    }

    /**
     * Reads only: unlike getContentKey it never creates or deletes, and a missing or malformed key
     * gives an empty string rather than null.
     */
    public static final String getContentKeyOrEmpty(Context context) {
        SecureStore secureStore = new SecureStore(context);
        String stored = secureStore.read("bridebex.direct_push.content_key.v1");
        String key;
        if (stored != null) {
            key = StringsKt.trim(stored).toString();
        } else {
            key = null;
        }

        if (key == null) {
            key = "";
        }

        if (CONTENT_KEY_PATTERN.matches(key)) {
            return key;
        } else {
            return "";
        }
    }

    /**
     * An empty result means no valid topic is stored, for instance after stopPushService cleared
     * the secrets.
     */
    public static final String getTopicUrlOrEmpty(Context context) {
        SecureStore secureStore = new SecureStore(context);
        String stored = secureStore.read("bridebex.direct_push.topic.v1");
        String topic;
        if (stored != null) {
            topic = StringsKt.trim(stored).toString();
        } else {
            topic = null;
        }

        if (topic == null) {
            topic = "";
        }

        String url;
        if (TOPIC_PATTERN.matches(topic)) {
            url = "https://notify.example/" + topic;
        } else {
            url = "";
        }

        return url;
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("bridebex_direct_push_state_v1", Context.MODE_PRIVATE).getBoolean("enabled", false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("bridebex_direct_push_state_v1", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
    }

    public static void setRunning(Context context, boolean running) {
        context.getSharedPreferences("bridebex_direct_push_state_v1", Context.MODE_PRIVATE).edit().putBoolean("running", running).apply();
    }

    public static void setConnected(Context context, boolean connected) {
        context.getSharedPreferences("bridebex_direct_push_state_v1", Context.MODE_PRIVATE).edit().putBoolean("connected", connected).apply();
    }

    public static void setUserPaused(Context context, boolean userPaused) {
        context.getSharedPreferences("bridebex_direct_push_state_v1", Context.MODE_PRIVATE).edit().putBoolean("userPaused", userPaused).apply();
    }

    /**
     * Does nothing unless push is enabled and a valid topic already exists; getTopicUrlOrEmpty
     * never creates one, so getTopicUrl must have run first.
     */
    public static void startPushService(Context context) {
        if (!isEnabled(context)) {
            return;
        }

        if (getTopicUrlOrEmpty(context).length() == 0) {
            return;
        }

        // On Android 13 and later, without notification permission the service is not started and
        // the running and connected flags are cleared instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PlatformHelpers.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            setRunning(context, false);
            setConnected(context, false);
        } else {
            context.startForegroundService(new Intent(context, BridebexDirectPushService.class));
        }

    }

    /**
     * Enabled is cleared before the service stops, so a later startPushService returns early until
     * push is enabled again. With clearSecrets, the next getTopicUrl and getContentKey calls
     * create new values.
     */
    public static void stopPushService(Context context, boolean clearSecrets) {
        setUserPaused(context, false);
        setEnabled(context, false);
        context.stopService(new Intent(context, BridebexDirectPushService.class));
        setRunning(context, false);
        setConnected(context, false);
        if (clearSecrets) {
            SecureStore secureStore = new SecureStore(context);
            secureStore.delete("bridebex.direct_push.challenge.v1");
            secureStore.delete("bridebex.direct_push.content_key.v1");
            secureStore.delete("bridebex.direct_push.topic.v1");
        }

    }

    /**
     * Synchronized, so calls on the same object run one at a time and cannot lose each other's
     * list writes. Returns false for a malformed or already recorded id, and true once the trimmed
     * id is stored.
     */
    public final synchronized boolean recordWakeId(BridebexDirectPushService service, String wakeId) {
        String trimmed = StringsKt.trim(wakeId).toString();
        if (!WAKE_ID_PATTERN.matches(trimmed)) {
            return false;
        } else {
            SharedPreferences preferences = service.getSharedPreferences("bridebex_direct_push_state_v1", Context.MODE_PRIVATE);
            String stored = preferences.getString("recentWakeIds", "");
            if (stored == null) {
                stored = "";
            }

            // The stored newline-joined text is read back into a list through this source chain;
            // the duplicate check and the trim below work on that list.
            TokenSource tokenSource = new TokenSource(1, stored);
            MappingSource firstPass = new MappingSource(tokenSource, new WakeIdStep(11), 1);
            MappingSource secondPass = new MappingSource(firstPass, new WakeIdStep(12), 0);
            ArrayList recentIds = new ArrayList<>();
            SourceIterator iterator = new SourceIterator(secondPass);

            while (iterator.hasNext()) {
                recentIds.add(iterator.next());
            }

            if (recentIds.contains(trimmed)) {
                return false;
            } else {
                recentIds.add(trimmed);
                // Only the newest 128 wake ids are kept
                int size = recentIds.size();
                List keptIds;
                if (128 >= size) {
                    keptIds = CollectionsKt.toList(recentIds);
                } else {
                    ArrayList lastIds = new ArrayList<>(128);
                    // With 129 entries after adding, i runs from 1 to 128, so only the oldest
                    // entry, at index 0, is dropped.
                    for (int i = size - 128; i < size; i++) {
                        lastIds.add(recentIds.get(i));
                    }
                    keptIds = lastIds;
                }
                // Entries are written back one per line, with the new id last, so it is the last
                // to be dropped.
                preferences.edit().putString("recentWakeIds", CollectionUtils.joinToString(keptIds, "\n", null, null, null, 62)).apply();
                return true;
            }
        }
    }
}
