/*
 * Packs several small deferred jobs into one Function0, chosen by an integer kind with two untyped
 * operands. Kind 0 works out which video qualities a camera supports. Kind 1 queries service info
 * and posts the result or error to the main thread. Kind 2 adds a track to an MP4 writer and
 * returns its id, and kind 3 resolves surfaces for a capture config. Kinds 4 to 6 and every other
 * kind remove a camera entry or unregister an availability callback. Jobs with no result return
 * Unit.INSTANCE.
 */
package app.camera.pipeline;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import androidx.camera.core.DynamicRange;

public final class ResultSupplier implements Function0<Object> {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The casts in invoke depend on first and second having the types that the chosen kind expects;
   * a mismatch fails with ClassCastException only when invoke runs.
   */
  public ResultSupplier(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Builds a kind 1 job; serviceClass only selects this overload and is not kept.
   */
  public ResultSupplier(service.InfoProvider serviceClass, String name, messaging.Reply callback) {
    this.kind = 1;
    this.first = name;
    this.second = callback;
  }

  @Override
  public final Object invoke() {
    SupportedQualities qualities;
    switch (this.kind) {
      case 0:
        encoder.EncoderProfiles encoderProfiles = (encoder.EncoderProfiles) this.first;
        CameraSpec cameraSpec = (CameraSpec) this.second;
        encoderProfiles.getClass();
        String cameraId = cameraSpec.cameraId;
        support.CameraProfile cameraProfile = cameraSpec.profile;
        encoder.EncoderCapabilities capabilities = encoder.EncoderProfiles.forCamera(cameraId);
        // With no encoder capabilities for this camera id, the result is an empty
        // SupportedQualities and no size checks run.
        if (capabilities == null) {
            qualities = new SupportedQualities();
        } else {
            Set supportedRanges = cameraProfile.supportedRanges();
            supportedRanges.getClass();
            if (supportedRanges.isEmpty()) {
                qualities = new SupportedQualities();
            } else {
                LinkedHashMap qualityTable = quality.QualityTables.TABLE;
                cameraId.getClass();
                String registryTag = quality.QualityRegistry.TAG;
                Set rangesWithSizes = new LinkedHashSet<>();
                // Collects each registry dynamic range that has at least one size for this camera
                // id under any of its entry's keys; a range with no sizes for the camera is left
                // out.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) quality.QualityRegistry.entries.getValue()).entrySet()) {
                    DynamicRange range = (DynamicRange) entry.getKey();
                    quality.QualityEntry qualityEntry = (quality.QualityEntry) entry.getValue();
                    qualityEntry.getClass();
                    ArrayList cameraSizes = new ArrayList<>();
                    for (Map sizesByCamera : (Collection<Map>) qualityEntry.sizesByKey.values()) {
                        Set sizes = (Set) sizesByCamera.get(cameraId);
                        if (sizes != null) {
                            cameraSizes.addAll(sizes);
                        }
                    }
                    if (!cameraSizes.isEmpty()) {
                        rangesWithSizes.add(range);
                    }
                }
                // Only ranges that both the camera profile reports and the registry backs with
                // sizes count; an empty intersection gives empty qualities.
                Set usableRanges = CollectionsKt.intersect(supportedRanges, rangesWithSizes);
                if (usableRanges.isEmpty()) {
                    qualities = new SupportedQualities();
                } else {
                    List outputSizes = cameraProfile.outputSizes(ImageFormat.PRIVATE);
                    outputSizes.getClass();
                    // The PRIVATE-format output sizes go into a hash set, so the membership check
                    // for each candidate size is a hash lookup instead of a list scan.
                    HashSet availableSizes = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(outputSizes, 12)));
                    CollectionsKt.toCollection(outputSizes, availableSizes);
                    Quality defaultQuality = Quality.DEFAULT;
                    List list = Quality.ALL;
                    List allQualities = new ArrayList(list);
                    ArrayList qualityItems = new ArrayList();
                    // Quality.ALL is copied and filtered to Quality instances, so an element of
                    // any other type is skipped.
                    for (Object item : allQualities) {
                        if (item instanceof Quality) {
                            qualityItems.add(item);
                        }
                    }
                    ArrayList qualitySizes = new ArrayList();
                    for (Object element : qualityItems) {
                        Quality candidate = (Quality) element;
                        Iterable candidateSizes = candidate.sizes;
                        candidateSizes.getClass();
                        Iterator it = candidateSizes.iterator();
                        Object next = null;
                        // Picks the first size, in the candidate's own order, that the camera
                        // outputs and the encoder accepts; e.g. if a candidate lists 3840x2160
                        // then 1920x1080 and only 1920x1080 is an output size, 1920x1080 is
                        // chosen, and if no size matches, the candidate gets no pair.
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            Size size = (Size) next;
                            if (availableSizes.contains(size) && capabilities.supportsSize(size.getWidth(), size.getHeight())) {
                                break;
                            }
                        }
                        Size chosenSize = (Size) next;
                        Pair pair = chosenSize != null ? new Pair(candidate, chosenSize) : null;
                        if (pair != null) {
                            qualitySizes.add(pair);
                        }
                    }
                    Map sizeByQuality = MapsKt.toMap(qualitySizes);
                    // Qualities without a usable size are absent from the map, and if none remain
                    // the result is empty even though usable ranges exist.
                    qualities = sizeByQuality.isEmpty() ? new SupportedQualities() : new SupportedQualities(usableRanges, sizeByQuality);
                }
            }
        }
        return qualities;
      case 1:
        String query = (String) this.first;
        messaging.Reply reply = (messaging.Reply) this.second;
        try {
          // The query runs on the calling thread, and the reply is posted through a Handler on the
          // main looper for both success and failure; any Exception becomes an error delivery
          // instead of propagating.
          Map infoMap = service.InfoProvider.query(query);
          Looper mainLooper = Looper.getMainLooper();
          new Handler(mainLooper).post(new service.SuccessDelivery(reply, infoMap, 0));
        } catch (Exception e) {
          new Handler(Looper.getMainLooper()).post(new service.ErrorDelivery(reply, e, 0));
        }
        break;
      case 2:
        app.camera.factory.ComponentHolder muxerHolder = (app.camera.factory.ComponentHolder) this.first;
        MediaFormat mediaFormat = (MediaFormat) this.second;
        i.b0_2 muxerSession = (i.b0_2) muxerHolder.payload;
        muxerSession.getClass();
        mp4.Mp4Writer writer = (mp4.Mp4Writer) muxerSession.muxer;
        // Tracks can be added only while muxerSession.b is false; otherwise checkState throws
        // before anything is written.
        app.camerax.Preconditions.checkState(!muxerSession.b);
        try {
            // Negative Float.MAX_VALUE is the default for a missing capture-rate key, so the fps
            // metadata entry is written only when the format carries a rate.
            float captureRate = mediacommon.FormatUtils.getFloat(mediaFormat, "capture-rate", -3.4028235E38f);
            if (captureRate != -3.4028235E38f) {
                String deviceInfo = mediacommon.Platform.DEVICE_INFO;
                int iFloatToIntBits = Float.floatToIntBits(captureRate);
                // The rate is stored as its IEEE 754 float bits in big-endian order; e.g. 30.0f
                // has bits 0x41F00000, giving bytes 41 F0 00 00.
                writer.addMetadata(new metadata.MetadataEntry("com.android.capture.fps", new byte[]{(byte) (iFloatToIntBits >> 24), (byte) (iFloatToIntBits >> 16), (byte) (iFloatToIntBits >> 8), (byte) iFloatToIntBits}, 0, 23));
            }
            formats.MediaFormatInfo trackFormat = mediacommon.FormatUtils.toFormat(mediaFormat);
            mp4.TrackList trackList = writer.tracks;
            // The writer's counter is advanced before the track is built, so each call gets a
            // distinct id and returns that id.
            int trackId = writer.nextTrackId;
            writer.nextTrackId = trackId + 1;
            trackList.getClass();
            mp4.Track track = new mp4.Track(trackId, trackFormat);
            ArrayList entries = trackList.entries;
            entries.add(track);
            // The track list is re-sorted after every insert with the comparator, so its order
            // need not match insertion order; addedTracks is appended to separately.
            Collections.sort(entries, new app.camera.factory.OrderingComparator(18));
            writer.addedTracks.add(track);
            return Integer.valueOf(trackId);
        } catch (mp4.MuxerException e2) {
            // MuxerException is checked and invoke declares none, so it is wrapped in a
            // RuntimeException.
            throw new RuntimeException(e2);
        }
      case 3:
          app.camerax.CaptureConfig captureConfig = (app.camerax.CaptureConfig) this.first;
          List surfaceList = (List) this.second;
          support.OptionKey defaultOption = surfaceutil.SurfaceResolver.DEFAULT;
          return surfaceutil.SurfaceResolver.resolve(captureConfig.source, surfaceList);
      case 4:
          ((app.camera.CameraTracker) this.first).remove((jobs.CameraEntry) this.second);
          break;
      case 5:
          ((CameraManager) this.first).unregisterAvailabilityCallback((jobs.CameraAvailabilityWatcher) this.second);
          break;
      case 6:
          jobs.CameraMonitor cameraMonitor = (jobs.CameraMonitor) this.first;
          jobs.AvailabilityListener availabilityListener = (jobs.AvailabilityListener) this.second;
          cameraMonitor.cameraManager.unregisterAvailabilityCallback(availabilityListener);
        break;
      // Any kind other than 0 to 6 lands here and casts first to CameraManager, so an operand of
      // another type fails with ClassCastException.
      default:
          ((CameraManager) this.first).unregisterAvailabilityCallback((jobs.AvailabilityListener) this.second);
    }
    return Unit.INSTANCE;
  }
}
