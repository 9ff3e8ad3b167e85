/*
 * Runs many unrelated callbacks through one class, where the integer mode decides what the payload
 * object holds. Each method casts the payload to the type it needs, so a method works only on an
 * instance built with the matching payload. The futures callbacks switch on the mode to finish
 * recordings, report codec errors, close resources or submit input buffers. Other methods build
 * request headers such as CSeq and Session into a multi-value map, resolve camera feature groups
 * by recursive search, parse XML manifests, relay Flutter accessibility and localization messages,
 * and feed Matroska/WebM element callbacks into the MkvReader payload.
 */
package app.camera;

import access.CameraAccessFailure;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.util.Log;
import android.util.SparseArray;


import blocks.WrappedBlock;

import cache.BoundedCache;

import camera.AnalysisUseCase;
import camera.CloseableImage;
import camera.CodecRequestState;
import camera.FeatureRequest;
import camera.RequestState;
import camera.ResourceHandle;
import camera.UseCase;

import io.flutter.plugin.common.BasicMessageChannel;

import codec.InputBuffer;
import app.camera.codec.VideoCodecSession;

import collect.CollectionChecks;
import collect.ImmutableSeq;
import collect.LinkedMap;
import collect.ListBuilder;
import collect.ListFactory;
import collect.SizedListBuilder;

import collections.SetOps;

import common.ColorMapping;
import common.ContentParseException;


import kotlin.coroutines.Continuation;

import ebml.ElementHandler;

import extract.CryptoData;
import extract.ExtractorSource;
import extract.UnseekableMap;

import failure.Failures;

import feature.Feature;

import featuretype.FeatureType;
import featuretype.UnsupportedFeature;



import holder.MultiValueHolder;

import imaging.HeaderListener;
import imaging.ImageRequest;

import internal.NullMarker;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import loading.ResponseParser;

import io.flutter.embedding.engine.systemchannels.LocalizationChannel;
import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.plugin.common.MethodChannel;

import manifest.Manifest;
import manifest.ManifestParser;

import media.LogTags;
import media.ParsableBytes;

import mkv.MkvReader;
import mkv.MkvTrack;
import mkv.VarintReader;

import model.FeatureSet;
import model.UseCaseKind;

import observe.StateListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.channel.PlaybackController;

import io.flutter.embedding.engine.systemchannels.AccessibilityChannel;
import app.camera.pipeline.DispatchAdapter;
import app.camera.pipeline.EncoderSession;
import recording.FileOutputSettings;
import app.camera.pipeline.VideoSource;

import report.ErrorReporter;

import resolve.MissingUseCase;
import resolve.ResolveResult;
import resolve.SupportedResult;
import resolve.UnsupportedResult;

import rtsp.HeaderNames;

import selection.LensFacingFilter;

import app.camera.coroutine.ErrorState;
import app.camera.coroutine.FailureState;
import session.FlowSource;
import session.IdleState;
import session.MappingCollector;
import app.camera.coroutine.ActiveState;
import app.camera.coroutine.SessionState;

import source.DataSourceStream;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

import symbols.Symbol;

import task.RunnableTask;

import usecase.UseCaseChecks;

import util.Assertions;
import camerax.CameraUtils;

import validation.FeatureValidator;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.view.AccessibilityBridge;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

public class DispatchHandler implements FutureCallback<Object>, Flow<Object>, ResponseParser, FlowSource, ElementHandler, BasicMessageChannel.MessageHandler<Object>, MethodChannel.MethodCallHandler {
    /**
     * Selects the branch that each switching method runs. onSuccess and onFailure share one set of
     * values (1, 2, 12, 13, 15, 21 and a default), and a handler must be built with the payload
     * that its branch casts to.
     */
    public int mode;
    /**
     * Mode-specific state. Its runtime type must match the cast in whichever method is called, or
     * that call fails with ClassCastException.
     */
    public Object payload;

    /**
     * Builds the default payload for a mode: 8 gets an AtomicInteger at zero, 10 a state flow
     * starting idle, 11 an insertion-ordered set for addLensFacing, 16 an XML pull parser factory
     * for parseXmlResource, 23 a cache bounded at 15 entries, and any other mode a
     * MultiValueHolder for addHeader.
     */
    public DispatchHandler(int mode) {
        this.mode = mode;

        switch (mode) {
            case 8:
                this.payload = new AtomicInteger(0);
                break;
            case 10:
                this.payload = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
                break;
            case 11:
                this.payload = new LinkedHashSet<>();
                break;
            case 16:
                try {
                    this.payload = XmlPullParserFactory.newInstance();
                } catch (XmlPullParserException e) {
                    // Construction cannot finish past this point: either fail throws, or the
                    // following throw null raises a NullPointerException.
                    Failures.fail("Couldn't create XmlPullParserFactory instance", e);
                    throw null;
                }
                break;
            case 23:
                this.payload = new BoundedCache(15);
                break;
            default:
                this.payload = new MultiValueHolder(29, false);
                break;
        }
    }

    /**
     * Mode 4 falls to the default branch and so gets a MultiValueHolder. Headers are then added in
     * the order User-Agent, CSeq, Session, and Session is left out when sessionId is null. For
     * example, cseq 3 is stored as the string "3".
     */
    public DispatchHandler(int cseq, String userAgent, String sessionId) {
        this(4);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    /**
     * Mode 7 keeps the output settings for getAvailableBytes. getClass serves as a null check, so
     * a null argument throws before the field is set.
     */
    public DispatchHandler(FileOutputSettings settings) {
        this.mode = 7;
        settings.getClass();
        this.payload = settings;
    }

    /**
     * Registers a DispatchAdapter that wraps this instance as the handler of the flutter/keyboard
     * method channel, using the standard method codec.
     */
    public DispatchHandler(BinaryMessenger messenger) {
        this.mode = 28;
        DispatchAdapter adapter = new DispatchAdapter(this);
        new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(adapter);
    }

    public DispatchHandler(UUID uuid, int version, byte[] dst, UUID[] addSourcesAtThisVersion) {
        // Mode 26 keeps the UUID as its payload.
        this.mode = 26;
        this.payload = uuid;
    }

    /**
     * The flag is held in an AtomicBoolean so that it can be read and changed across threads
     * without a lock.
     */
    public DispatchHandler(boolean lowLatencyEnabled) {
        this.mode = 17;
        this.payload = new AtomicBoolean(lowLatencyEnabled);
    }

    /**
     * General form for modes whose payload comes from the caller, such as the futures callbacks.
     * onSuccess builds one itself with mode 21 and this handler as the payload.
     */
    public DispatchHandler(final int mode, final Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    /**
     * Returns the use cases that the feature needs when none of them is in the given list,
     * or null when the list already satisfies the feature.
     */
    public static MissingUseCase findMissingUseCase(Feature feature, List useCases) {
        // Each of the four scans stops at its first match. A RequestState element counts as image
        // capture for ordinal 3.
        boolean hasImageCapture = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (Object element : useCases) {
                if ((UseCase) element instanceof RequestState) {
                    hasImageCapture = true;
                    break;
                }
            }
        }
        // A CodecRequestState or anything UseCaseChecks treats as video capture sets this flag,
        // which ordinal 0 needs.
        boolean hasPreviewOrVideo = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (Object element : useCases) {
                UseCase useCase = (UseCase) element;
                if (useCase instanceof CodecRequestState || UseCaseChecks.isVideoCapture(useCase)) {
                    hasPreviewOrVideo = true;
                    break;
                }
            }
        }
        // Same test as the scan above, except that an AnalysisUseCase also counts. This gives the
        // wider set that ordinal 1 accepts.
        boolean hasStreamingUseCase = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (Object element : useCases) {
                UseCase useCase = (UseCase) element;
                if (useCase instanceof CodecRequestState || useCase instanceof AnalysisUseCase
                        || UseCaseChecks.isVideoCapture(useCase)) {
                    hasStreamingUseCase = true;
                    break;
                }
            }
        }
        // Only video capture counts here. Ordinal 4 uses this flag.
        boolean hasVideoCapture = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (Object element : useCases) {
                if (UseCaseChecks.isVideoCapture((UseCase) element)) {
                    hasVideoCapture = true;
                    break;
                }
            }
        }
        // The ordinal of the feature's type picks which flag must hold. required starts as the
        // accepted kinds joined by " or " and is cleared when the flag is set. Example: ordinal 0
        // with only a RequestState in the list keeps the preview-or-video text and returns a
        // MissingUseCase carrying it.
        int ordinal = feature.getType().ordinal();
        UseCaseKind preview = UseCaseKind.PREVIEW;
        UseCaseKind videoCapture = UseCaseKind.VIDEO_CAPTURE;
        String required;
        if (ordinal == 0) {
            required = preview + " or " + videoCapture;
            if (hasPreviewOrVideo) {
                required = null;
            }
        } else if (ordinal == 1) {
            required = preview + " or " + videoCapture + " or " + UseCaseKind.IMAGE_ANALYSIS;
            if (hasStreamingUseCase) {
                required = null;
            }
        } else if (ordinal == 2) {
            UnsupportedFeature unsupportedFeature = (UnsupportedFeature) feature;
            throw null;
        } else if (ordinal == 3) {
            required = UseCaseKind.IMAGE_CAPTURE.toString();
            if (hasImageCapture) {
                required = null;
            }
        } else if (ordinal == 4) {
            required = videoCapture.toString();
            if (hasVideoCapture) {
                required = null;
            }
        } else {
            // Any ordinal above 4 is treated as impossible. null is returned only if the assertion
            // does not throw.
            Assertions.unreachable();
            return null;
        }
        if (required != null) {
            return new MissingUseCase(required, feature);
        }
        return null;
    }

    private final void ignoreFailure(Throwable error) {}

    /**
     * Appends one value under a header name in the MultiValueHolder payload. Earlier values for
     * the same name are kept, so repeated names build a list rather than overwrite.
     */
    public void addHeader(final String name, final String value) {
        final MultiValueHolder holder = (MultiValueHolder) this.payload;
        // The name is trimmed and then normalized through HeaderNames, so the stored key can
        // differ from the spelling the caller passed.
        final String key = HeaderNames.normalize(name.trim());
        final String trimmedValue = value.trim();
        holder.getClass();
        // The entry is checked before the map is touched, so a rejected entry leaves the holder
        // unchanged.
        CollectionChecks.checkEntryNotNull(key, trimmedValue);
        // The map is created lazily when the first header is added.
        LinkedMap map = (LinkedMap) holder.map;
        if (map == null) {
            map = LinkedMap.create();
            holder.map = map;
        }
        // A new key gets a list builder sized for four values, and the list is put into the map
        // before the value is added to it.
        ListBuilder values = (ListBuilder) map.get(key);
        if (values == null) {
            ListFactory emptyList = ImmutableSeq.EMPTY;
            CollectionChecks.checkNonnegative("expectedSize", 4);
            values = new SizedListBuilder(4);
            // holder.map is read again and created if absent, so the new list always ends up
            // stored in holder.map.
            LinkedMap currentMap = (LinkedMap) holder.map;
            if (currentMap == null) {
                currentMap = LinkedMap.create();
                holder.map = currentMap;
            }
            currentMap.put(key, values);
        }
        // Duplicates accumulate. Adding CSeq twice leaves two values under one key, in the order
        // they were added.
        values.add(trimmedValue);
    }

    public void addLensFacing(final int lensFacing) {
        // A lens facing of -1 is rejected by checkState before anything is added. Filters stay in
        // the order they were added to the set.
        CameraUtils.checkState("The specified lens facing is invalid.", lensFacing != -1);
        ((LinkedHashSet) this.payload).add(new LensFacingFilter(lensFacing));
    }

    public Bitmap decodeBitmap(final ByteBuffer providedBuffer, final ImageRequest request) {
        // Decodes the whole buffer with ImageDecoder. The HeaderListener bound to this handler
        // receives the decoder's header callback.
        final ImageDecoder.Source fromImageDecoderBuffer = ImageDecoder.createSource(providedBuffer);
        try {
            return ImageDecoder.decodeBitmap(fromImageDecoderBuffer, new HeaderListener(this));
        } catch (IOException ex) {
            // An IOException is logged and turned into a null bitmap, so callers must handle null.
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", (Throwable)ex);
            return null;
        }
    }

    @Override
    public Object fetchWithCallback(final Function2<Object, Object, Object> downloadBlock, final Continuation<Object> continuation) {
        // Wraps the download block in a WrappedBlock and forwards it to the FlowSource payload.
        // The result comes back unchanged, which may be a coroutine suspension marker.
        return ((FlowSource)payload).fetchWithCallback(new WrappedBlock(downloadBlock, null, 0), continuation);
    }

    public void flushPending() {
        final RequestState payload = (RequestState) this.payload;
        // Taking and clearing the pending value happens under the lock of the holder itself, so it
        // is ordered with any other code that synchronizes on the same object.
        synchronized (payload.pendingValue) {
            final Integer pending = (Integer)payload.pendingValue.getAndSet(null);
            // Nothing is pending when an earlier flush already consumed the value or none was ever
            // set.
            if (pending == null) {
                return;
            }
            // applyValue runs only when the pending value differs from the one already current, so
            // repeating the current value does no work.
            if (pending != payload.currentValue()) {
                payload.applyValue();
            }
        }
    }

    @Override
    public Flow<Object> getDelegate() {
        // Forwards to the FlowSource payload.
        return ((FlowSource)this.payload).getDelegate();
    }

    /**
     * Reports the free space of the file system that holds the output file's directory, using
     * StatFs on the parent path.
     */
    public long getAvailableBytes() {
        final FileOutputSettings payload = (FileOutputSettings) this.payload;
        try {
            if (payload instanceof FileOutputSettings) {
                // getParentFile returns null for a bare file name. getClass then throws a
                // NullPointerException, which the catch below turns into Long.MAX_VALUE.
                final File parent = payload.config.file.getParentFile();
                parent.getClass();
                final String path = parent.getPath();
                path.getClass();
                final StatFs statFs = new StatFs(path);
                return statFs.getAvailableBytes();
            }
            throw new AssertionError("Unknown OutputOptions: " + payload);
        }
        catch (RuntimeException ex) {
            // Any runtime failure is logged and reported as Long.MAX_VALUE, so a failed query
            // reads as having no storage limit.
            Logger.e("OutputStorageImpl", "Fail to access the available bytes.", ex);
            return Long.MAX_VALUE;
        }
    }

    public SessionState getLatestValue() {
        // Reads the current value of the mode-10 state flow without suspending.
        return (SessionState) ((MutableStateFlow<Object>)this.payload).getValue();
    }

    /**
     * Depth-first search over the optional candidates. At each index it first tries including
     * candidates[index], then excluding it, and returns the first supported combination. Inclusion
     * comes first, so earlier candidates take priority. With candidates [A, B], the order tried is
     * {A,B}, {A}, {B}, {}, each joined with the request's own features. Up to 2^n leaves are
     * checked.
     */
    public ResolveResult resolveFeatureGroup(final FeatureRequest request, final ArrayList candidates, final int index, final List selected) {
        if (index >= candidates.size()) {
            // At a leaf, the request's required features are joined with the chosen candidates
            // into one set, so a candidate equal to a required feature appears once.
            final LinkedHashSet features = SetOps.plus((Set) request.features, selected);
            Logger.d("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (List) request.useCases);
            final ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
            final Iterator iterator = features.iterator();
            while (iterator.hasNext()) {
                types.add(((Feature)iterator.next()).getType());
            }
            // A group may hold at most one feature of each type.
            final Iterator typeIterator = CollectionsKt.toList(CollectionsKt.toSet(types)).iterator();
            while (typeIterator.hasNext()) {
                final FeatureType type = (FeatureType) typeIterator.next();
                final ArrayList sameType = new ArrayList<>();
                for (final Object candidate : features) {
                    if (((Feature) candidate).getType() == type) {
                        sameType.add(candidate);
                    }
                }
                // Example: if two features in the set report the same getType, sameType holds 2
                // entries and the leaf fails before the camera is consulted.
                if (sameType.size() > 1) {
                    return UnsupportedResult.INSTANCE;
                }
            }
            // For this mode the payload must be the camera's CameraInfoInternal.
            final CameraInfoInternal camera = (CameraInfoInternal)this.payload;
            final FeatureSet featureSet = new FeatureSet(features);
            // Each feature first checks itself against the request and the camera, and one
            // rejection ends the leaf.
            for (final Object candidate : features) {
                final Feature feature = (Feature) candidate;
                if (!feature.isSupported(request, camera)) {
                    Logger.d("CameraInfoInternal", feature + " is not supported.");
                    return UnsupportedResult.INSTANCE;
                }
            }
            try {
                // The combined set is then validated as a whole. An IllegalArgumentException or
                // camera access failure counts as unsupported, and its stack trace is logged only
                // when debug logging is on.
                FeatureValidator.validate(camera, request, featureSet);
            } catch (IllegalArgumentException | CameraAccessFailure e) {
                if (Logger.isLogLevelEnabled("CameraInfoInternal", Log.DEBUG)) {
                    Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                }
                return UnsupportedResult.INSTANCE;
            }
            return new SupportedResult(new FeatureSet(features));
        }
        else {
            // Include branch. A SupportedResult from it is returned at once, so the exclude branch
            // is explored only when including fails.
            final ResolveResult resolveFeatureGroup = this.resolveFeatureGroup(request, candidates, index + 1, CollectionsKt.plus(selected, candidates.get(index)));
            if (resolveFeatureGroup instanceof SupportedResult) {
                return resolveFeatureGroup;
            }
            return this.resolveFeatureGroup(request, candidates, index + 1, selected);
        }
    }

    @Override
    public Object parseXmlResource(final Uri uri, final DataSourceStream inputStream) throws IOException {
        // Builds a fresh pull parser from the shared factory on each call, then parses the stream
        // as a manifest with the URI string passed to the parser.
        try {
            final XmlPullParser pullParser = ((XmlPullParserFactory)this.payload).newPullParser();
            pullParser.setInput(inputStream, null);
            return (Manifest)new ManifestParser(uri.toString()).parse(pullParser);
        }
        catch (XmlPullParserException ex) {
            // An IOException wrapped in the parser error is rethrown as itself, so I/O failures
            // reach callers as I/O failures. Any other parser error becomes a malformed-manifest
            // ContentParseException.
            if (ex.getDetail() instanceof IOException) {
                throw (IOException)ex.getDetail();
            }
            throw ContentParseException.malformedManifest(null, (Throwable)ex);
        }
    }

    @Override
    public void onFailure(final Throwable t) {
        // The mode decides what a failure means: 1 ends a recording, 2 terminates the encoder
        // session, 12 and 13 close their resource, 15 ignores the error, 21 reports on the codec
        // session, and the default reports a failed InputBuffer acquisition.
        switch (mode) {
            case 1: {
                VideoSource recorder = (VideoSource) payload;
                // checkState throws if no recording is in progress, so this callback must not
                // outlive the recording it was registered for.
                CameraUtils.checkState("In-progress recording shouldn't be null", recorder.inProgressRecording != null);
                // A recording already marked stopped is left untouched, and only a live recording
                // is finalized here.
                if (recorder.inProgressRecording.stopped) {
                    return;
                }
                Logger.d("Recorder", "Encodings end with error: " + t);
                // Finalizes with code 8 when no error was pending before and code 6 when one was.
                // The Throwable is passed along in both cases.
                recorder.finalizeRecording((recorder.pendingError == null) ? 8 : 6, t);
                return;
            }
            case 2:
                Logger.e("VideoEncoderSession", "VideoEncoder configuration failed.", t);
                ((EncoderSession)this.payload).terminate();
                return;
            case 12:
                ((ResourceHandle) this.payload).close();
                return;
            case 13:
                ((CloseableImage)this.payload).close();
                return;
            case 15:
                return;
            case 21: {
                // The mode-21 payload is the default-mode handler created in onSuccess, and that
                // handler's payload is the codec session. A MediaCodec.CodecException is reported
                // with code 1 and its message, while any other error gets code 0.
                final boolean isCodecError = t instanceof MediaCodec.CodecException;
                final VideoCodecSession session = (VideoCodecSession)((DispatchHandler)payload).payload;
                if (isCodecError) {
                    final MediaCodec.CodecException ex = (MediaCodec.CodecException)t;
                    session.reportError(1, ex.getMessage(), ex);
                    return;
                }
                session.reportError(0, t.getMessage(), t);
                return;
            }
            default:
                ((VideoCodecSession)payload).reportError(0, "Unable to acquire InputBuffer.", t);
        }
    }

    @Override
    public void onSuccess(Object param) {
        // Handles the same modes as onFailure. Modes 2, 12, 13 and 21 only cast the result and do
        // nothing more on success.
        switch (mode){
            case 1: {
                List list = (List) param;
                Logger.d("Recorder", "Encodings end successfully.");
                VideoSource recorder = (VideoSource) payload;
                // Finalizes with whatever code and error were stored on the recorder earlier,
                // rather than a fixed success code.
                recorder.finalizeRecording(recorder.finalizeErrorCode, recorder.finalizeError);
                break;
            }
            case 2: {
                VideoCodecSession videoCodecSession = (VideoCodecSession) param;
                break;
            }
            case 12: {
                Void void_ = (Void) param;
                break;
            }
            case 13: {
                Void void_ = (Void) param;
                break;
            }
            case 15: {
                Void void_ = (Void) param;
                ((RunnableTask) this.payload).run();
                break;
            }
            case 21: {
                Void void_2 = (Void) param;
                break;
            }
            default: {
                // Default mode: the acquired InputBuffer arrives here and is stamped with the
                // session clock before it is submitted.
                InputBuffer buffer = (InputBuffer) param;
                VideoCodecSession session = (VideoCodecSession) payload;
                buffer.setTimestamp(session.timeProvider.currentTimeUs());
                // A buffer already terminated, whether submitted or canceled, only produces a
                // warning. Otherwise it is submitted, and a mode-21 handler watches its
                // termination future on the session executor so that errors reach the same
                // session.
                if (!buffer.terminated.get()) {
                    buffer.submitRequested = true;
                    buffer.submit();
                    // nonCancellationPropagating makes sure that cancelling the watched wrapper
                    // does not cancel the buffer's own termination future.
                    Futures.addCallback(Futures.nonCancellationPropagating(buffer.terminationFuture), new DispatchHandler(21, this), session.executor);
                }else{
                    ErrorReporter.warn("The buffer is submitted or canceled.");
                }
                break;
            }
        }
    }

    @Override
    public void onMessage(final Object message, final BasicMessageChannel.Reply<Object> reply) {
        final AccessibilityChannel channel = (AccessibilityChannel) this.payload;
        // With no handler attached, the message is answered with null at once and otherwise
        // ignored.
        if ((io.flutter.view.c_2) channel.handler == null) {
            reply.reply(null);
            return;
        }
        // A message is a map holding type, data and, for node events, nodeId.
        final HashMap fields = (HashMap)message;
        final String type = (String)fields.get("type");
        final HashMap data = (HashMap)fields.get("data");
        // A missing type throws a NullPointerException here, before the switch.
        type.getClass();
        switch (type) {
            case "announce": {
                final String text = (String) data.get("message");
                if (text != null) {
                    final io.flutter.view.c_2 bridge = (io.flutter.view.c_2) channel.handler;
                    // From API level 36 a deprecation warning is logged first, but the
                    // announcement is still sent to the root accessibility view.
                    if (Build.VERSION.SDK_INT >= 36) {
                        bridge.getClass();
                        Log.w("AccessibilityBridge", "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                    }
                    ((AccessibilityBridge)bridge.a).rootAccessibilityView.announceForAccessibility(text);
                    break;
                }
                break;
            }
            case "focus": {
                // Focus, tap and long press each send an accessibility event for the node id, with
                // event codes 8, 1 and 2 respectively. A missing nodeId sends nothing.
                final Integer nodeId = (Integer)fields.get("nodeId");
                if (nodeId != null) {
                    ((AccessibilityBridge)((io.flutter.view.c_2)channel.handler).a).sendAccessibilityEvent(nodeId, 8);
                    break;
                }
                break;
            }
            case "tap": {
                final Integer nodeId = (Integer)fields.get("nodeId");
                if (nodeId != null) {
                    ((AccessibilityBridge)((io.flutter.view.c_2)channel.handler).a).sendAccessibilityEvent(nodeId, 1);
                    break;
                }
                break;
            }
            case "longPress": {
                final Integer nodeId = (Integer)fields.get("nodeId");
                if (nodeId != null) {
                    ((AccessibilityBridge)((io.flutter.view.c_2)channel.handler).a).sendAccessibilityEvent(nodeId, 2);
                    break;
                }
                break;
            }
            case "tooltip": {
                if ((String)data.get("message") != null) {
                    ((io.flutter.view.c_2)channel.handler).getClass();
                    break;
                }
                break;
            }
        }
        // Every message that reaches the switch, including unknown types, gets a null reply, so
        // the sender's reply callback always runs.
        reply.reply(null);
    }

    @Override
    public void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
        final DispatchAdapter payload = (DispatchAdapter)this.payload;
        // Without a localization handler the call returns without reporting any result.
        if ((LocalizationChannel.LocalizationMessageHandler)payload.secondary == null) {
            return;
        }
        // Only Localization.getStringResource is served, and any other method gets notImplemented.
        if (!call.method.equals("Localization.getStringResource")) {
            result.notImplemented();
            return;
        }
        // Arguments must be a JSONObject. The key is required, and the locale is optional and
        // passed as null when absent.
        final JSONObject arguments = (JSONObject)call.arguments;
        try {
            final String key = arguments.getString("key");
            String locale = null;
            if (arguments.has("locale")) {
                locale = arguments.getString("locale");
            }
            result.success(((LocalizationChannel.LocalizationMessageHandler)payload.secondary).getStringResource(key, locale));
        }
        catch (JSONException ex) {
            // A missing or mistyped key is reported through result.error instead of being thrown.
            result.error("error", ex.getMessage(), null);
        }
    }

    /**
     * Handles binary elements for the MkvReader payload. Ids 161 and 163 run a resumable block
     * state machine: state 0 reads the track number, 1 reads the header and lace sizes, and 2
     * writes samples. Id 165 reads block additional data, and the other listed ids copy track byte
     * fields or the seek id.
     */
    public void parseBlockElement(final int id, final int contentSize, final ExtractorSource input) throws ContentParseException {
        final MkvReader reader = (MkvReader)this.payload;
        final VarintReader varintReader = reader.varintReader;
        final SparseArray tracks = reader.tracks;
        final ParsableBytes seekIdScratch = reader.seekIdScratch;
        final ParsableBytes scratch = reader.scratch;
        if (id == 161 || id == 163) {
            if (reader.blockState == 0) {
                // State 0 reads the track number as a varint of at most 8 bytes and records its
                // length for later size arithmetic, then resets the per-block fields and moves to
                // state 1.
                reader.blockTrackNumber = (int)varintReader.readUnsignedVarint(input, false, true, 8);
                reader.blockTrackNumberLength = varintReader.lastLength;
                reader.blockDurationUs = -9223372036854775807L;
                reader.blockState = 1;
                scratch.reset(0);
            }
            final MkvTrack track = (MkvTrack)tracks.get(reader.blockTrackNumber);
            // Blocks for tracks not in the map are skipped whole: the bytes after the track number
            // are skipped and the state returns to 0.
            if (track == null) {
                input.skipFully(contentSize - reader.blockTrackNumberLength);
                reader.blockState = 0;
                return;
            }
            track.output.getClass();
            if (reader.blockState == 1) {
                // Reads three header bytes after the track number: two bytes of relative timecode
                // and one flags byte. Bits 1 and 2 of the flags pick the lacing, so a flags byte
                // of 0x06 gives lacing 3.
                reader.readScratch(input, 3);
                final int lacing = (scratch.data[2] & 0x6) >> 1;
                // No lacing means one sample filling the rest of the element. Example: contentSize
                // 100 with a 1-byte track number gives 100 - 1 - 3 = 96 bytes.
                if (lacing == 0) {
                    reader.blockSampleCount = 1;
                    // The sizes array is reused across blocks and only grown when too small, to
                    // double its length or to the needed count, whichever is larger.
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    }
                    else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    reader.blockSampleSizes = sizes;
                    sizes[0] = contentSize - reader.blockTrackNumberLength - 3;
                }
                else {
                    reader.readScratch(input, 4);
                    // The fourth byte holds the number of laces minus one, so a laced block
                    // carries between 1 and 256 samples.
                    final int sampleCount = (scratch.data[3] & 0xFF) + 1;
                    reader.blockSampleCount = sampleCount;
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    }
                    else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    reader.blockSampleSizes = sizes;
                    if (lacing == 2) {
                        // Fixed-size lacing: all samples share the remaining bytes equally.
                        final int laceBytes = contentSize - reader.blockTrackNumberLength - 4;
                        final int count = reader.blockSampleCount;
                        // Integer division shares the bytes. Example: contentSize 105 with a
                        // 1-byte track number leaves 100 bytes, giving 33 bytes to each of 3
                        // samples.
                        Arrays.fill(sizes, 0, count, laceBytes / count);
                    }
                    else if (lacing == 1) {
                        // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                        int sampleIndex = 0;
                        int headerSize = 4;
                        int totalSize = 0;
                        while (sampleIndex < reader.blockSampleCount - 1) {
                            reader.blockSampleSizes[sampleIndex] = 0;
                            while (true) {
                                final int nextHeaderSize = headerSize + 1;
                                // Scratch is extended by one byte at a time while a size is read.
                                // The bytes FF FF 0A add up to 255 + 255 + 10 = 520, because only
                                // a byte below 255 ends a size.
                                reader.readScratch(input, nextHeaderSize);
                                final int value = scratch.data[headerSize] & 0xFF;
                                final int size = reader.blockSampleSizes[sampleIndex] += value;
                                headerSize = nextHeaderSize;
                                if (value != 255) {
                                    totalSize += size;
                                    ++sampleIndex;
                                    break;
                                }
                            }
                        }
                        // The last sample has no coded size and takes whatever remains after the
                        // track number, the header bytes and all the other samples.
                        reader.blockSampleSizes[reader.blockSampleCount - 1] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                    }
                    else {
                        if (lacing != 3) {
                            throw ContentParseException.malformedContainer((Throwable)null, "Unexpected lacing value: " + lacing);
                        }
                        // EBML lacing: the first size is a varint, the others are signed differences.
                        int sampleIndex = 0;
                        int headerSize = 4;
                        int totalSize = 0;
                        while (sampleIndex < reader.blockSampleCount - 1) {
                            reader.blockSampleSizes[sampleIndex] = 0;
                            int readPosition = headerSize + 1;
                            reader.readScratch(input, readPosition);
                            // A zero first byte has no length-marker bit, so no varint length can
                            // be found.
                            if (scratch.data[headerSize] == 0) {
                                throw ContentParseException.malformedContainer((Throwable)null, "No valid varint length mask found");
                            }
                            long readValue = 0L;
                            int nextHeaderSize = readPosition;
                            // The position of the highest set bit gives the varint length
                            // lengthIndex + 1. That marker bit is masked out and the following
                            // bytes are shifted in.
                            for (int lengthIndex = 0; lengthIndex < 8; ++lengthIndex) {
                                final int lengthMask = 1 << 7 - lengthIndex;
                                if ((scratch.data[headerSize] & lengthMask) != 0) {
                                    nextHeaderSize = readPosition + lengthIndex;
                                    reader.readScratch(input, nextHeaderSize);
                                    readValue = scratch.data[headerSize] & 0xFF & ~lengthMask;
                                    for (; readPosition < nextHeaderSize; ++readPosition) {
                                        readValue = readValue << 8 | scratch.data[readPosition] & 0xFF;
                                    }
                                    // Every size after the first is a signed difference stored
                                    // with a bias of 2^(7*length - 1) - 1. For a 1-byte value the
                                    // bias is 63, so a value of 60 gives -3.
                                    if (sampleIndex > 0) {
                                        readValue -= (1L << lengthIndex * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                            }
                            if (readValue < Integer.MIN_VALUE || readValue > Integer.MAX_VALUE) {
                                throw ContentParseException.malformedContainer((Throwable)null, "EBML lacing sample size out of range.");
                            }
                            int size = (int)readValue;
                            final int[] sampleSizes = reader.blockSampleSizes;
                            // Each difference is added to the previous size. A first size of 500
                            // followed by -3 gives 497.
                            if (sampleIndex != 0) {
                                size += sampleSizes[sampleIndex - 1];
                            }
                            sampleSizes[sampleIndex] = size;
                            totalSize += size;
                            ++sampleIndex;
                            headerSize = nextHeaderSize;
                        }
                        reader.blockSampleSizes[reader.blockSampleCount - 1] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                    }
                }
                // The relative timecode is signed. The high byte keeps its sign when shifted while
                // the low byte is masked, so the bytes FF FE give -2.
                final byte[] header = scratch.data;
                final int timecodeHigh = header[0] << 8;
                final int relativeTimecode = header[1] & 0xFF | timecodeHigh;
                final long clusterTimecodeUs = reader.clusterTimecodeUs;
                // Block time is the cluster time plus the scaled relative timecode.
                reader.blockTimeUs = reader.scaleTimecodeToUs(relativeTimecode) + clusterTimecodeUs;
                // blockFlags is 1 for tracks of type 1, or for id 163 when bit 7 of the flags byte
                // is set, and 0 otherwise.
                reader.blockFlags = track.type != 1 && (id != 163 || (scratch.data[2] & 0x80) != 0x80) ? 0 : 1;
                reader.blockState = 2;
                reader.blockSampleIndex = 0;
            }
            if (id == 163) {
                // For id 163 each sample is written and committed here. Each sample's time is the
                // block time plus its index times the default sample duration, converted from
                // nanoseconds to microseconds.
                while (reader.blockSampleIndex < reader.blockSampleCount) {
                    final int written = reader.writeSampleData(input, track, reader.blockSampleSizes[reader.blockSampleIndex], false);
                    final long blockTimeUs = reader.blockTimeUs;
                    reader.commitSample(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, reader.blockFlags, written, 0);
                    ++reader.blockSampleIndex;
                }
                // The state returns to 0 only on this path.
                reader.blockState = 0;
            }
            else {
                // For id 161 the state stays 2, and each size entry is replaced by the byte count
                // that writeSampleData returned.
                while (reader.blockSampleIndex < reader.blockSampleCount) {
                    final int[] sizes = reader.blockSampleSizes;
                    final int sampleIndex = reader.blockSampleIndex;
                    sizes[sampleIndex] = reader.writeSampleData(input, track, sizes[sampleIndex], true);
                    ++reader.blockSampleIndex;
                }
            }
        }
        else if (id != 165) {
            // Add-on bytes are kept for the two listed add-id types and skipped for any other.
            if (id == 16877) {
                reader.assertInTrackEntry(id);
                final MkvTrack currentTrack = reader.currentTrack;
                final int addIdType = currentTrack.blockAddIdType;
                if (addIdType == 1685485123 || addIdType == 1685480259) {
                    input.readFully(currentTrack.dolbyVisionConfigBytes = new byte[contentSize], 0, contentSize);
                }
                else {
                    input.skipFully(contentSize);
                }
            }
            else if (id != 16981) {
                if (id != 18402) {
                    if (id != 21419) {
                        if (id != 25506) {
                            if (id != 30322) {
                                // Any binary id not handled above is rejected as malformed.
                                throw ContentParseException.malformedContainer((Throwable)null, "Unexpected id: " + id);
                            }
                            reader.assertInTrackEntry(id);
                            reader.currentTrack.projectionData = new byte[contentSize];
                            input.readFully(reader.currentTrack.projectionData, 0, contentSize);
                        }
                        else {
                            reader.assertInTrackEntry(id);
                            reader.currentTrack.codecPrivate = new byte[contentSize];
                            input.readFully(reader.currentTrack.codecPrivate, 0, contentSize);
                        }
                    }
                    else {
                        // The seek id is right-aligned in a zeroed 4-byte buffer. For example, the
                        // two bytes 0x15 0x49 read as 0x00001549.
                        Arrays.fill(seekIdScratch.data, (byte)0);
                        input.readFully(seekIdScratch.data, 4 - contentSize, contentSize);
                        seekIdScratch.setPosition(0);
                        reader.seekEntryId = (int)seekIdScratch.readUnsignedInt();
                    }
                }
                else {
                    // The bytes are stored in a new CryptoData, which replaces any earlier crypto
                    // data on the current track.
                    final byte[] extradata = new byte[contentSize];
                    input.readFully(extradata, 0, contentSize);
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.cryptoData = new CryptoData(1, 0, 0, extradata);
                }
            }
            else {
                reader.assertInTrackEntry(id);
                reader.currentTrack.sampleStrippedBytes = new byte[contentSize];
                input.readFully(reader.currentTrack.sampleStrippedBytes, 0, contentSize);
            }
        }
        else if (reader.blockState == 2) {
            // Additional data is read only while a block's samples are pending (state 2), and only
            // for additional id 4 on a V_VP9 track. In every other case it is skipped so the input
            // stays aligned.
            final MkvTrack blockTrack = (MkvTrack)tracks.get(reader.blockTrackNumber);
            final int additionalId = reader.blockAdditionalId;
            final ParsableBytes additionalData = reader.blockAdditionalData;
            if (additionalId == 4 && "V_VP9".equals(blockTrack.codecId)) {
                additionalData.reset(contentSize);
                input.readFully(additionalData.data, 0, contentSize);
            }
            else {
                input.skipFully(contentSize);
            }
        }
    }

    /**
     * Applies an unsigned-integer element to the reader. It fills in cue, block, cluster and track
     * fields, and checks fixed-value encoding and version elements, throwing when a value is not
     * supported.
     */
    public void parseElementValue(final long value, final int id) throws ContentParseException {
        final MkvReader reader = (MkvReader)this.payload;
        switch (id) {
            case 240:
                // Cue elements are ignored once a seek map has been sent. Within one cue point
                // only the first position is kept, because handleElementStart resets these fields
                // to -1.
                if (!reader.sentSeekMap) {
                    reader.assertInCues(id);
                    if (reader.cueRelativePosition == -1L) {
                        reader.cueRelativePosition = value;
                    }
                }
                return;
            case 241:
                if (!reader.sentSeekMap) {
                    reader.assertInCues(id);
                    if (reader.cueClusterPosition == -1L) {
                        reader.cueClusterPosition = value;
                    }
                }
                return;
            case 20529:
                if (value != 0L) {
                    throw ContentParseException.malformedContainer((Throwable)null, "ContentEncodingOrder " + value + " not supported");
                }
                return;
            case 20530:
                if (value != 1L) {
                    throw ContentParseException.malformedContainer((Throwable)null, "ContentEncodingScope " + value + " not supported");
                }
                return;
            case 131:
                reader.assertInTrackEntry(id);
                // The container's track-type code is mapped to an internal type value, and unknown
                // codes give -1.
                switch ((int)value) {
                    case 1:
                        reader.currentTrack.type = 2;
                        return;
                    case 2:
                        reader.currentTrack.type = 1;
                        return;
                    case 17:
                        reader.currentTrack.type = 3;
                        return;
                    case 33:
                        reader.currentTrack.type = 5;
                        return;
                    default:
                        reader.currentTrack.type = -1;
                        return;
                }
            case 136:
                reader.assertInTrackEntry(id);
                reader.currentTrack.flagDefault = value == 1L;
                return;
            case 155:
                // Duration, cue time and cluster time all go through scaleTimecodeToUs before they
                // are stored.
                reader.blockDurationUs = reader.scaleTimecodeToUs(value);
                return;
            case 159:
                reader.assertInTrackEntry(id);
                reader.currentTrack.channelCount = (int)value;
                return;
            case 176:
                reader.assertInTrackEntry(id);
                reader.currentTrack.width = (int)value;
                return;
            case 179:
                if (!reader.sentSeekMap) {
                    reader.assertInCues(id);
                    reader.cueTimeUs = reader.scaleTimecodeToUs(value);
                }
                return;
            case 186:
                reader.assertInTrackEntry(id);
                reader.currentTrack.height = (int)value;
                return;
            case 215:
                reader.assertInTrackEntry(id);
                reader.currentTrack.number = (int)value;
                return;
            case 231:
                reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value);
                return;
            case 238:
                reader.blockAdditionalId = (int)value;
                return;
            case 247:
                if (!reader.sentSeekMap) {
                    reader.assertInCues(id);
                    reader.cueTrackNumber = (int)value;
                }
                return;
            case 251:
                // Only the presence of this element matters, and its value is ignored.
                reader.blockHasReferenceBlock = true;
                return;
            case 16871:
                reader.assertInTrackEntry(id);
                reader.currentTrack.blockAddIdType = (int)value;
                return;
            case 16980:
                if (value != 3L) {
                    throw ContentParseException.malformedContainer((Throwable)null, "ContentCompAlgo " + value + " not supported");
                }
                return;
            case 17029:
                if (value < 1L || value > 2L) {
                    throw ContentParseException.malformedContainer((Throwable)null, "DocTypeReadVersion " + value + " not supported");
                }
                return;
            case 17143:
                if (value != 1L) {
                    throw ContentParseException.malformedContainer((Throwable)null, "EBMLReadVersion " + value + " not supported");
                }
                return;
            case 18401:
                if (value != 5L) {
                    throw ContentParseException.malformedContainer((Throwable)null, "ContentEncAlgo " + value + " not supported");
                }
                return;
            case 18408:
                if (value != 1L) {
                    throw ContentParseException.malformedContainer((Throwable)null, "AESSettingsCipherMode " + value + " not supported");
                }
                return;
            case 21420:
                // Seek positions are relative to the segment and are made absolute with the
                // segment content position. Example: a value of 4000 with a segment starting at 59
                // gives 4059.
                reader.seekEntryPosition = value + reader.segmentContentPosition;
                return;
            case 21432:
                reader.assertInTrackEntry(id);
                // Unlisted stereo values leave the field at -1, as set when the track entry
                // started.
                switch ((int)value) {
                    case 0:
                        reader.currentTrack.stereoMode = 0;
                        return;
                    case 1:
                        reader.currentTrack.stereoMode = 2;
                        return;
                    case 3:
                        reader.currentTrack.stereoMode = 1;
                        return;
                    case 15:
                        reader.currentTrack.stereoMode = 3;
                        return;
                    default:
                        return;
                }
            case 21680:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayWidth = (int)value;
                return;
            case 21682:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayUnit = (int)value;
                return;
            case 21690:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayHeight = (int)value;
                return;
            case 21930:
                reader.assertInTrackEntry(id);
                reader.currentTrack.flagForced = value == 1L;
                return;
            case 21938: {
                reader.assertInTrackEntry(id);
                final MkvTrack track = reader.currentTrack;
                track.hasColorInfo = true;
                track.bitsPerChannel = (int)value;
                return;
            }
            case 21945:
                reader.assertInTrackEntry(id);
                // Only the two listed range codes change the field, so any other value keeps the
                // track's starting -1.
                switch ((int)value) {
                    case 1:
                        reader.currentTrack.colorRange = 2;
                        return;
                    case 2:
                        reader.currentTrack.colorRange = 1;
                        return;
                    default:
                        return;
                }
            case 21946: {
                reader.assertInTrackEntry(id);
                final int colorTransfer = ColorMapping.toColorTransfer((int)value);
                // Unknown transfer codes leave the track's starting value of -1.
                if (colorTransfer != -1) {
                    reader.currentTrack.colorTransfer = colorTransfer;
                }
                return;
            }
            case 21947: {
                reader.assertInTrackEntry(id);
                // hasColorInfo is set before the mapping, so even an unknown colour-space code
                // marks the track as having colour information.
                reader.currentTrack.hasColorInfo = true;
                final int colorSpace = ColorMapping.toColorSpace((int)value);
                if (colorSpace != -1) {
                    reader.currentTrack.colorSpace = colorSpace;
                }
                return;
            }
            case 21948:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxContentLuminance = (int)value;
                return;
            case 21949:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxFrameAverageLuminance = (int)value;
                return;
            case 21998:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxBlockAdditionId = (int)value;
                return;
            case 22186:
                reader.assertInTrackEntry(id);
                reader.currentTrack.codecDelayNs = value;
                return;
            case 22203:
                reader.assertInTrackEntry(id);
                reader.currentTrack.seekPreRollNs = value;
                return;
            case 25188:
                reader.assertInTrackEntry(id);
                reader.currentTrack.audioBitDepth = (int)value;
                return;
            case 30114:
                reader.blockGroupDiscardPaddingNs = value;
                return;
            case 30321:
                reader.assertInTrackEntry(id);
                // Values 0 to 3 are stored as they are, and any other value keeps the starting -1.
                switch ((int)value) {
                    case 0:
                        reader.currentTrack.projectionType = 0;
                        return;
                    case 1:
                        reader.currentTrack.projectionType = 1;
                        return;
                    case 2:
                        reader.currentTrack.projectionType = 2;
                        return;
                    case 3:
                        reader.currentTrack.projectionType = 3;
                        return;
                    default:
                        return;
                }
            case 2352003:
                reader.assertInTrackEntry(id);
                // This duration also spaces the samples of a laced block in parseBlockElement.
                reader.currentTrack.defaultSampleDurationNs = (int)value;
                return;
            case 2807729:
                reader.timecodeScale = value;
                return;
            default:
                return;
        }
    }

    public void removeListener(final StateListener listener) {
        if (listener.keepRegistered) {
            return;
        }
        final ListenerRegistry payload = (ListenerRegistry) this.payload;
        synchronized ((ArrayList) payload.listeners) {
            ((ArrayList) payload.listeners).remove(listener);
        }
    }

    /**
     * Called when a parent element opens. It resets or prepares the reader state that the
     * element's children fill in.
     */
    public void handleElementStart(final int id, final long contentPosition, final long contentSize) throws ContentParseException {
        final MkvReader reader = (MkvReader)this.payload;
        // Output must be attached before any element starts, and getClass throws otherwise.
        reader.output.getClass();
        if (id == 160) {
            // Each block group starts with no reference block and zero discard padding.
            reader.blockHasReferenceBlock = false;
            reader.blockGroupDiscardPaddingNs = 0L;
            return;
        }
        if (id == 174) {
            // Each track entry starts a fresh MkvTrack. Unknown values get sentinels of -1, and
            // there are fixed defaults such as 1 channel, 8000 sample rate, language eng and
            // flagDefault true, which later elements overwrite.
            final MkvTrack track = new MkvTrack();
            track.width = -1;
            track.height = -1;
            track.bitsPerChannel = -1;
            track.displayWidth = -1;
            track.displayHeight = -1;
            track.displayUnit = 0;
            track.projectionType = -1;
            track.projectionPoseYaw = 0.0F;
            track.projectionPosePitch = 0.0F;
            track.projectionPoseRoll = 0.0F;
            track.projectionData = null;
            track.stereoMode = -1;
            track.hasColorInfo = false;
            track.colorSpace = -1;
            track.colorTransfer = -1;
            track.colorRange = -1;
            track.maxContentLuminance = 1000;
            track.maxFrameAverageLuminance = 200;
            track.primaryRChromaticityX = -1.0F;
            track.primaryRChromaticityY = -1.0F;
            track.primaryGChromaticityX = -1.0F;
            track.primaryGChromaticityY = -1.0F;
            track.primaryBChromaticityX = -1.0F;
            track.primaryBChromaticityY = -1.0F;
            track.whitePointChromaticityX = -1.0F;
            track.whitePointChromaticityY = -1.0F;
            track.maxMasteringLuminance = -1.0F;
            track.minMasteringLuminance = -1.0F;
            track.channelCount = 1;
            track.audioBitDepth = -1;
            track.sampleRate = 8000;
            track.codecDelayNs = 0L;
            track.seekPreRollNs = 0L;
            track.flagReserved = false;
            track.flagDefault = true;
            track.language = "eng";
            reader.currentTrack = track;
            track.isWebm = reader.isWebm;
            return;
        }
        if (id == 183) {
            if (!reader.sentSeekMap) {
                // A new cue point clears its track and positions to -1, so the first values found
                // inside it are kept.
                reader.assertInCues(id);
                reader.cueTrackNumber = -1;
                reader.cueClusterPosition = -1L;
                reader.cueRelativePosition = -1L;
            }
            return;
        }
        if (id == 187) {
            if (!reader.sentSeekMap) {
                reader.assertInCues(id);
                reader.cueTimeUs = -9223372036854775807L;
            }
            return;
        }
        if (id == 19899) {
            // A new seek entry clears the id and position filled in by its children.
            reader.seekEntryId = -1;
            reader.seekEntryPosition = -1L;
            return;
        }
        if (id == 20533) {
            reader.assertInTrackEntry(id);
            reader.currentTrack.hasContentEncryption = true;
            return;
        }
        if (id == 21968) {
            reader.assertInTrackEntry(id);
            reader.currentTrack.hasColorInfo = true;
            return;
        }
        if (id == 408125543) {
            final long segmentPosition = reader.segmentContentPosition;
            // A second Segment at a different position is rejected, while the same position seen
            // again is accepted.
            if (segmentPosition != -1L && segmentPosition != contentPosition) {
                throw ContentParseException.malformedContainer((Throwable)null, "Multiple Segment elements not supported");
            }
            reader.segmentContentPosition = contentPosition;
            reader.segmentContentSize = contentSize;
            return;
        }
        if (id == 475249515) {
            // Sets seekForCues only while no seek map has been sent.
            if (!reader.sentSeekMap) {
                reader.seekForCues = true;
            }
            return;
        }
        if (id == 524531317 && !reader.sentSeekMap) {
            // If cue seeking is enabled and the cues position is known, a seek to the cues is
            // requested. Otherwise an unseekable map carrying the duration is published, at most
            // once, because sentSeekMap guards it.
            if (reader.seekForCuesEnabled && reader.cuesContentPosition != -1L) {
                reader.seekForCuesPending = true;
                return;
            }
            reader.output.seekMap(new UnseekableMap(reader.durationUs));
            reader.sentSeekMap = true;
        }
    }

    public void parseHeaders(final List lines) {
        // Splits each line at its first colon and drops at most one following whitespace
        // character. Lines without a colon are ignored. Example: "Range: a:b" adds Range with the
        // value "a:b".
        for (int i = 0; i < lines.size(); i++) {
            final String line = (String) lines.get(i);
            final String defaultTag = LogTags.DEFAULT;
            final String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                this.addHeader(split[0], split[1]);
            }
        }
    }

    public void handleStringElement(final String s, final int id) throws ContentParseException {
        final MkvReader reader = (MkvReader)this.payload;
        // Stores the codec id, name and language on the current track. DocType must be webm or
        // matroska, and isWebm is true only for webm.
        if (id != 134) {
            if (id != 17026) {
                if (id != 21358) {
                    if (id == 2274716) {
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.language = s;
                    }
                }
                else {
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.name = s;
                }
            }
            else {
                if (!"webm".equals((Object)s) && !"matroska".equals((Object)s)) {
                    throw ContentParseException.malformedContainer((Throwable)null, "DocType " + s + " not supported");
                }
                reader.isWebm = s.equals("webm");
            }
        }
        else {
            reader.assertInTrackEntry(id);
            reader.currentTrack.codecId = s;
        }
    }

    @Override
    public Object collect(final FlowCollector<? super Object> collector, final Continuation<? super Unit> continuation) {
        // Collects the PlaybackController payload through a MappingCollector wrapping the caller's
        // collector. A suspension marker is passed up so the coroutine can resume, and any other
        // result becomes Unit.
        final Object u = ((PlaybackController)this.payload).collect(new MappingCollector(collector, 0), continuation);
        if (u == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return u;
        }
        return Unit.INSTANCE;
    }

    /**
     * Lock-free update: it reads the current state, chooses the next one, and retries
     * compareAndSet until no other writer got in between. Idle and error states are always
     * replaced, a failure state is kept, and an active state is replaced only by a strictly higher
     * version. For example, current version 3 and new version 3 keeps the current state.
     */
    public void updateValue(final SessionState value) {
        value.getClass();
        final MutableStateFlow<Object> stream = (MutableStateFlow<Object>)this.payload;
        Object current;
        Object next;
        do {
            current = stream.getValue();
            final SessionState currentState = (SessionState) current;
            next = currentState;
            if (next instanceof ErrorState ? false : !Intrinsics.areEqual(next, IdleState.INSTANCE)) {
                if (!(next instanceof ActiveState)) {
                    if (!(next instanceof FailureState)) {
                        Assertions.unreachable();
                        return;
                    }
                } else if (value.version > currentState.version) {
                    next = value;
                }
            } else {
                next = value;
            }
            // Null is swapped for NullMarker.NULL on both sides before the compare. When the state
            // is kept, next equals current, so the swap succeeds and the loop ends.
            final Symbol nullSymbol = NullMarker.NULL;
            if (current == null) {
                current = nullSymbol;
            }
            if (next == null) {
                next = nullSymbol;
            }
        } while (!stream.compareAndSet(current, next));
    }

}
