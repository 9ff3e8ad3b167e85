/*
 * Moves one-time data from an older encrypted shared-preferences layout into the secure store and
 * returns a JSON report of what happened. migrate first checks the package name and a stored
 * completed flag. It then decrypts the old session values with readDecryptedPref, which counts
 * successes and collects keys that exist but fail. A failure on a central session key, or stored
 * values with no successful decrypt, blocks the run before anything is written. Otherwise it
 * gathers per-group offline flags, bootstraps, categories, local entries and pending queue items,
 * checks referenced photos on disk through buildPhotoEntry, and writes the report and completed
 * flag last.
 */
package app.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.MultiHandler;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LegacyMigration {
    /**
     * Accepts only strings of exactly 36 hex digits or hyphens, because matches needs the whole
     * input to fit. A photo key is checked against it before any file path is built from it.
     */
    public static final Regex uuidPattern = new Regex(
            "[0-9a-fA-F-]{36}"
    );

    public final Context context;
    /**
     * Destination for the copied values, and also where the report and completed flag live that
     * make later calls return early.
     */
    public final SecureStore store;

    public LegacyMigration(Context context, SecureStore store) {
        this.context = context;
        this.store = store;
    }

    /**
     * Returns a report whose schema field is 1 on every path. Only the full path writes anything.
     * The local-mode, already-done and blocked paths leave storage untouched, so a blocked run is
     * attempted again on the next call. Exceptions from store reads and writes or from JSON
     * building propagate to the caller.
     */
    public JSONObject migrate()
            throws IOException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException,
            JSONException {
        // Any package name other than the exact production identifier gets a local-mode report
        // with every flag false. This happens before preferences or the store are read.
        var productionBuild = Intrinsics.areEqual(
                context.getPackageName(),
                "de.bridebex.app"
        );

        if (
                !productionBuild
        ) return new JSONObject()
                .put("schema", 1)
                .put("productionBuild", false)
                .put("performedNow", false)
                .put("legacyDataFound", false)
                .put("blocked", false)
                .put(
                        "message",
                        "Lokaler Modus: Es wurden keine fremden App-Daten übernommen."
                );

        var previous = store.read("bridebex.flutter.migration.3_0_16.report");

        // The flag counts as set only when it reads exactly "1". A missing or different value runs
        // the migration again.
        var completed = Intrinsics.areEqual(
                store.read("bridebex.flutter.migration.3_0_16.completed"),
                "1"
        );

        // A saved report that no longer parses is replaced by an empty object, so the caller then
        // sees only the two flags set below.
        if (completed && previous != null && !StringsKt.isBlank(previous)) {
            JSONObject report;
            try {
                report = new JSONObject(previous);
            } catch (Throwable e) {
                report = new JSONObject();
            }

            report.put("productionBuild", true);
            // performedNow false tells the caller that this call did no migration work, even
            // though the saved report may say true.
            report.put("performedNow", false);

            return report;
        }

        var preferences = new MultiHandler(context);

        // Counts every stored preference entry, whatever its key and whether or not it can be
        // read. The count feeds legacyDataFound, the second block check and the report.
        var rawCount = ((SharedPreferences) preferences.delegate).getAll().size();

        var warnings = new JSONArray();

        // Shared success counter for every readDecryptedPref call in this run, including the
        // per-group reads below. Its final value is reported as decryptedValues.
        var stats = new Ref.IntRef();

        // Insertion-ordered set of keys that existed but could not be decrypted. Only the four
        // central session keys among them can block the run.
        var failedKeys = new LinkedHashSet<String>();

        var deviceId = readDecryptedPref(
                preferences,
                stats,
                failedKeys,
                "device_id"
        );

        var deviceToken = readDecryptedPref(
                preferences,
                stats,
                failedKeys,
                "device_token_v3"
        );

        // Falls back to the older token key when the newer one is absent or unreadable. A failure
        // on the newer key is still recorded and blocks the run below.
        if (deviceToken == null) deviceToken = readDecryptedPref(
                preferences,
                stats,
                failedKeys,
                "device_token"
        );

        var groupProfilesRaw = readDecryptedPref(
                preferences,
                stats,
                failedKeys,
                "group_profiles_v3"
        );

        var activeGroupId = readDecryptedPref(
                preferences,
                stats,
                failedKeys,
                "active_group_id_v3"
        );

        var draftRaw = readDecryptedPref(
                preferences,
                stats,
                failedKeys,
                "entry_draft"
        );

        // Missing or unparsable profiles become an empty array, so the loop below runs zero times
        // and groupProfiles.length() reports 0.
        var groupProfiles = parseArray(groupProfilesRaw);

        var groupIds = new z7.c_2(
                10
        );

        for (
                var index = 0;
                index < groupProfiles.length();
                ++index
        ) {
            // Entries that are not objects, lack an id, or hold only whitespace are skipped. Kept
            // ids are trimmed first, so " g1 " becomes "g1".
            var profile = groupProfiles.optJSONObject(
                    index
            );

            String id = null;

            if (profile != null) id = profile.optString("id");

            if (id != null) id = StringsKt.trim(id).toString();

            if (id == null) id = "";

            if (id.length() > 0) groupIds.add(id);
        }

        var builtIds = n0.i_2.b(groupIds);

        // Converting to a set removes duplicate ids, so a group listed twice is processed once.
        // Kotlin's toMutableSet keeps first-seen order.
        List<String> groups = CollectionsKt.toList(CollectionsKt.toMutableSet(builtIds));

        boolean legacyDataFound = rawCount > 0
                || (deviceId != null && !StringsKt.isBlank(deviceId))
                || (deviceToken != null && !StringsKt.isBlank(deviceToken))
                || groupProfiles.length() > 0
                || (draftRaw != null && !StringsKt.isBlank(draftRaw));

        // Session values that could not be decrypted block the migration.
        Collection failedCriticalKeys = CollectionsKt.intersect(
                failedKeys,
                ArraysKt.asList(new String[]{"device_id", "device_token_v3", "group_profiles_v3", "active_group_id_v3"})
        );

        // Example: if device_id is present but cannot be decrypted, it lands in failedKeys and the
        // intersection is non-empty. The run stops here, lists that key, forces legacyDataFound to
        // true and writes nothing.
        if (!failedCriticalKeys.isEmpty()) return new JSONObject()
                .put("schema", 1)
                .put("productionBuild", true)
                .put("performedNow", false)
                .put("legacyDataFound", true)
                .put("blocked", true)
                .put("rawValueCount", rawCount)
                .put("failedKeys", new JSONArray(CollectionsKt.toList(failedCriticalKeys)))
                .put(
                        "message",
                        "Zentrale vorhandene Saubär-Sitzungswerte konnten nicht entschlüsselt werden."
                );

        // Blocks when stored entries exist but none of the six reads so far decrypted. At this
        // point stats covers only those six keys, so five entries that all belong to other keys
        // also give 5 > 0 with 0 successes and block the run.
        if (rawCount > 0 && stats.element == 0) return new JSONObject()
                .put("schema", 1)
                .put("productionBuild", true)
                .put("performedNow", false)
                .put("legacyDataFound", true)
                .put("blocked", true)
                .put("rawValueCount", rawCount)
                .put(
                        "message",
                        "Vorhandene Saubär-Daten konnten nicht mit dem bisherigen Android-Keystore-Schlüssel entschlüsselt werden."
                );

        // Session values are written before the group loop. Because the completed flag is written
        // last, an exception later leaves these copies in place, and the next call repeats the
        // whole migration.
        if (deviceId != null && !StringsKt.isBlank(deviceId)) store.write(
                "bridebex.flutter.network.deviceId",
                deviceId
        );

        if (deviceToken != null && !StringsKt.isBlank(deviceToken)) store.write(
                "bridebex.flutter.network.deviceToken",
                deviceToken
        );

        // The full parsed profile array is stored as is, not just the extracted ids.
        if (groupProfiles.length() > 0) store.write(
                "bridebex.flutter.network.groups",
                groupProfiles.toString()
        );

        if (activeGroupId != null && !StringsKt.isBlank(activeGroupId)) store.write(
                "bridebex.flutter.network.activeGroup",
                activeGroupId
        );

        var offlineGroups = new JSONArray();

        var localEntries = new JSONArray();

        var categories = new JSONObject();

        var queue = new JSONArray();

        // Counters for the report: bootstraps saved, photo references kept across entries and
        // queue items, and the points of the active group's member.
        var savedBootstrapCount = 0;

        var pendingPhotoCount = 0;

        var currentPoints = 0;

        for (var groupId : groups) {
            // A group is listed as offline only when its flag decrypts to exactly "1".
            if (
                    Intrinsics.areEqual(
                            readDecryptedPref(
                                    preferences,
                                    stats,
                                    failedKeys,
                                    "temporary_offline_" + groupId
                            ),
                            "1"
                    )
            ) offlineGroups.put(
                    groupId
            );

            var bootstrapRaw = readDecryptedPref(
                    preferences,
                    stats,
                    failedKeys,
                    "cached_bootstrap_" + groupId
            );

            JSONObject bootstrap;

            if (bootstrapRaw != null && !StringsKt.isBlank(bootstrapRaw)) {
                try {
                    bootstrap = new JSONObject(bootstrapRaw);
                } catch (Throwable e) {
                    bootstrap = null;
                }
            } else bootstrap = null;

            // Only bootstrap text that parses as an object is stored. The stored copy is the raw
            // text capped at its first 512000 characters, not the parsed object.
            if (bootstrap != null) {
                store.write(
                        "bridebex.flutter.network.bootstrap." + groupId,
                        StringsKt.take(
                                bootstrapRaw,
                                512000
                        )
                );
                ++savedBootstrapCount;
                // Points come from the active group's bootstrap: member.points, else
                // participant.points, else 0. optInt also gives 0 for a missing field. Without a
                // parsable bootstrap for that group, the count stays 0.
                if (Intrinsics.areEqual(groupId, activeGroupId)) {
                    var member = bootstrap.optJSONObject("member");

                    if (member != null) currentPoints = member.optInt("points");
                    else {
                        var participant = bootstrap.optJSONObject("participant");
                        currentPoints = participant != null ? participant.optInt("points") : 0;
                    }
                }
            }

            var groupCategories = new JSONObject();

            // Each group is checked for REPORT and GOOD_DEED lists. Empty or unreadable lists are
            // left out, and a group with neither is left out of categoriesByGroup.
            for (var type : (List<String>) CollectionsKt.listOf(new String[]{"REPORT", "GOOD_DEED"})) {
                var rawCategories = readDecryptedPref(
                        preferences,
                        stats,
                        failedKeys,
                        "local_categories_" + groupId + "_" + type
                );

                var values = parseArray(rawCategories);

                if (values.length() > 0) groupCategories.put(
                        type,
                        values
                );
            }

            if (groupCategories.length() > 0) categories.put(
                    groupId,
                    groupCategories
            );

            var rawEntries = parseArray(
                    readDecryptedPref(
                            preferences,
                            stats,
                            failedKeys,
                            "local_entries_" + groupId
                    )
            );

            for (
                    var index = 0;
                    index < rawEntries.length();
                    ++index
            ) {
                var rawEntry = rawEntries.optJSONObject(index);

                if (rawEntry != null) {
                    // Two string round trips give independent copies, so replacing photos on
                    // normalized leaves the array read from entry unchanged.
                    var entry = new JSONObject(rawEntry.toString());

                    var normalized = new JSONObject(entry.toString());

                    var photos = entry.optJSONArray("photos");

                    // The photos array is rebuilt from only those objects whose key passes
                    // buildPhotoEntry. For example, three photos, one with a non-UUID key and one
                    // with an empty file, leave one.
                    if (photos != null) {
                        var normalizedPhotos = new JSONArray();

                        for (
                                var photoIndex = 0;
                                photoIndex < photos.length();
                                ++photoIndex
                        ) {
                            var photo = photos.optJSONObject(
                                    photoIndex
                            );

                            if (photo != null) {
                                var photoEntry = buildPhotoEntry(
                                        photo.optString("key")
                                );

                                if (photoEntry != null) normalizedPhotos.put(
                                        photoEntry
                                );
                            }
                        }

                        normalized.put(
                                "photos",
                                normalizedPhotos
                        );
                    }

                    // An entry's own groupId wins; the loop's group only fills it in when it is
                    // absent.
                    if (!normalized.has("groupId")) normalized.put(
                            "groupId",
                            groupId
                    );

                    localEntries.put(
                            normalized
                    );

                    var entryPhotos = normalized.optJSONArray("photos");

                    // Adds the number of kept photos; an entry without a photos array adds 0.
                    pendingPhotoCount += entryPhotos != null ? entryPhotos.length() : 0;
                }
            }

            var pending = parseArray(
                    readDecryptedPref(
                            preferences,
                            stats,
                            failedKeys,
                            "pending_entries_" + groupId
                    )
            );

            for (
                    var index = 0;
                    index < pending.length();
                    ++index
            ) {
                var item = pending.optJSONObject(index);

                if (item != null) {
                    // Queue items need an object payload; items without one are dropped and do not
                    // appear in the report.
                    var payload = item.optJSONObject("payload");

                    if (payload != null) {
                        // The id is chosen as the trimmed item id, then the payload's
                        // clientRequestId, then a synthetic one. For example, group g1 at index 2
                        // gets legacy-g1-2- followed by the current milliseconds.
                        var id = StringsKt.trim(
                                item.optString("id")
                        ).toString();

                        if (StringsKt.isBlank(id)) id = StringsKt.trim(
                                payload.optString("clientRequestId")
                        ).toString();

                        if (StringsKt.isBlank(id)) id =
                                "legacy-" + groupId + "-" + index + "-" + System.currentTimeMillis();

                        // queuedAt is read as epoch seconds, defaulting to now when it is missing
                        // or not numeric, and written as an ISO-8601 instant, so 0 becomes
                        // 1970-01-01T00:00:00Z. A value outside Instant's range throws
                        // DateTimeException out of migrate.
                        var epoch = item.optLong(
                                "queuedAt",
                                Instant.now().getEpochSecond()
                        );

                        var keys = payload.optJSONArray("photoKeys");

                        var photos = new JSONArray();

                        if (keys != null) for (
                                var keyIndex = 0;
                                keyIndex < keys.length();
                                ++keyIndex
                        ) {
                            var photo = buildPhotoEntry(
                                    keys.optString(keyIndex)
                            );

                            if (photo != null) photos.put(
                                    photo
                            );
                        }

                        // Each queue item gets a fresh copy of its payload, the verified photo
                        // list and an empty lastError.
                        queue.put(
                                new JSONObject()
                                        .put("id", id)
                                        .put("groupId", groupId)
                                        .put("payload", new JSONObject(payload.toString()))
                                        .put("photos", photos)
                                        .put(
                                                "queuedAt",
                                                Instant
                                                        .ofEpochSecond(epoch)
                                                        .toString()
                                        )
                                        .put("lastError", "")
                        );

                        pendingPhotoCount += photos.length();
                    }
                }
            }
        }

        // Offline groups and the queue are written only when non-empty, so an empty result leaves
        // any value already under those keys as it was.
        if (offlineGroups.length() > 0) store.write(
                "bridebex.flutter.network.offlineGroups",
                offlineGroups.toString()
        );

        if (queue.length() > 0) store.write(
                "bridebex.flutter.network.queue",
                queue.toString()
        );

        JSONObject draft;
        if (draftRaw != null && !StringsKt.isBlank(draftRaw)) {
            try {
                draft = new JSONObject(draftRaw);
            } catch (Throwable e) {
                draft = null;
            }
        } else draft = null;

        var normalizedDraft = draft;

        // Draft photos are handled differently from entry photos. An unverified photo is kept
        // unchanged, and a verified one gains the original's extra fields without overwriting the
        // computed key, path, size or dimensions.
        if (draft != null) {
            normalizedDraft = new JSONObject(draft.toString());
            var photos = draft.optJSONArray("photos");

            if (photos != null) {
                var normalizedPhotos = new JSONArray();

                for (
                        var index = 0;
                        index < photos.length();
                        ++index
                ) {
                    var photo = photos.optJSONObject(
                            index
                    );

                    if (photo != null) {
                        var entry = buildPhotoEntry(
                                StringsKt.trim(
                                        photo.optString("key")
                                ).toString()
                        );

                        if (entry != null) {
                            var keys = photo.keys();
                            while (keys.hasNext()) {
                                var key = keys.next();
                                if (!entry.has(
                                        key
                                )) entry.put(
                                        key,
                                        photo.opt(key)
                                );
                            }
                            normalizedPhotos.put(
                                    entry
                            );
                        } else normalizedPhotos.put(photo);
                    }
                }

                normalizedDraft.put(
                        "photos",
                        normalizedPhotos
                );
            }
        }

        // Any non-null draft value that did not yield an object adds a warning, and the report
        // then carries JSON null for draft.
        if (draftRaw != null && normalizedDraft == null) warnings.put(
                "Der alte Entwurf war nicht lesbar und wurde nicht übernommen."
        );

        // groupCount is the raw length of the profile array, so it can differ from the number of
        // groups processed after filtering and de-duplication.
        var result = new JSONObject()
                .put("schema", 1)
                .put("productionBuild", true)
                .put("performedNow", true)
                .put("legacyDataFound", legacyDataFound)
                .put("blocked", false)
                .put("rawValueCount", rawCount)
                .put("decryptedValues", stats.element)
                .put("groupCount", groupProfiles.length())
                .put("bootstrapCount", savedBootstrapCount)
                .put("localEntryCount", localEntries.length())
                .put("pendingEntryCount", queue.length())
                .put("referencedPhotoCount", pendingPhotoCount)
                .put("currentMemberPoints", currentPoints)
                .put("activeGroupId", activeGroupId != null ? activeGroupId : "")
                .put("localEntries", localEntries)
                .put("categoriesByGroup", categories)
                .put(
                        "draft",
                        normalizedDraft == null ? JSONObject.NULL : normalizedDraft
                )
                .put("warnings", warnings)
                .put(
                        "message",
                        legacyDataFound
                                ? "Die vorhandene Saubär-Sitzung wurde nicht-destruktiv für Flutter vorbereitet."
                                : "Keine frühere Saubär-Sitzung gefunden; produktiver Flutter-Erststart."
                );

        // The report is saved before the completed flag. If the flag write fails, the next call
        // migrates again instead of returning this report.
        store.write(
                "bridebex.flutter.migration.3_0_16.report",
                result.toString()
        );

        store.write(
                "bridebex.flutter.migration.3_0_16.completed",
                "1"
        );

        return result;
    }

    /**
     * Returns the decrypted value, or null if it is absent or unreadable. Successes increment
     * stats.element. A key that exists but fails is added to failedKeys, while an absent key is not.
     */
    public static String readDecryptedPref(
            MultiHandler preferences,
            Ref.IntRef stats,
            LinkedHashSet<String> failedKeys,
            String key
    ) {
        var raw = (SharedPreferences) preferences.delegate;

        String value;

        var stored = raw.getString(
                key,
                null
        );

        // A missing key skips decryption, and the contains check below then keeps it out of
        // failedKeys.
        if (stored != null) {
            try {
                var bytes = Base64.decode(
                        stored,
                        Base64.NO_WRAP
                );

                // 12-byte GCM nonce followed by the ciphertext
                if (bytes.length <= 12) throw new IllegalArgumentException(
                        "Failed requirement."
                );

                var iv = ArraysKt.copyOfRange(
                        bytes,
                        0,
                        12
                );

                var encrypted = ArraysKt.copyOfRange(
                        bytes,
                        12,
                        bytes.length
                );

                var cipher = Cipher.getInstance(
                        "AES/GCM/NoPadding"
                );

                var secretKey = MultiHandler.getOrCreateSecretKey();

                // With a 128-bit tag, the last 16 bytes of encrypted are the tag. For example, 40
                // decoded bytes give a 12-byte nonce and 28 bytes, of which 12 are plaintext.
                var spec = new GCMParameterSpec(
                        128,
                        iv
                );

                cipher.init(
                        Cipher.DECRYPT_MODE,
                        secretKey,
                        spec
                );

                var plain = cipher.doFinal(
                        encrypted
                );

                value = new String(
                        plain,
                        Charsets.UTF_8
                );
            } catch (Throwable e) {
                // Any failure, such as bad Base64, data that is too short, a different key or a
                // tag mismatch, ends here as null.
                value = null;
            }
        } else value = null;

        // A null result counts as a failure only if the key exists, so absent keys never block
        // migrate.
        if (value != null) stats.element++;
        else if (
                raw.contains(
                        key
                )
        ) failedKeys.add(key);

        return value;
    }

    /**
     * Never returns null: null, blank or non-array text all give a new empty array, so callers can
     * call length() directly.
     */
    public static JSONArray parseArray(String raw) {
        if (raw != null && !StringsKt.isBlank(raw)) {
            try {
                return new JSONArray(raw);
            } catch (Throwable e) {
                return new JSONArray();
            }
        } else return new JSONArray();
    }

    /**
     * Returns photo metadata only for a trimmed, UUID-shaped key whose pending_photos/<key>.jpg
     * file exists, is non-empty and decodes to positive dimensions; otherwise returns null.
     */
    public JSONObject buildPhotoEntry(String value) throws JSONException {
        var key = StringsKt.trim(value).toString();
        if (!uuidPattern.matches(key)) return null;
        var file = new File(
                new File(
                        context.getFilesDir(),
                        "pending_photos"
                ),
                key + ".jpg"
        );
        if (
                !file.isFile()
                        || file.length() <= 0
        ) return null;

        var bounds = new BitmapFactory.Options();

        // Decodes only the header to read width and height without allocating pixels. A file that
        // is not a decodable image leaves non-positive sizes and is rejected below.
        bounds.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(
                file.getAbsolutePath(),
                bounds
        );

        if (
                bounds.outWidth <= 0
                        || bounds.outHeight <= 0
        ) return null;

        return new JSONObject()
                .put("key", key)
                .put("path", file.getAbsolutePath())
                .put("width", bounds.outWidth)
                .put("height", bounds.outHeight)
                .put("sizeBytes", file.length());
    }
}
