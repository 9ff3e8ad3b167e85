package app.camera.factory;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;

import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import app.camera.factory.j0_2;
import app.camera.factory.k0;
import app.camera.factory.q_2;
import app.camera.factory.r_2;

import j0.a1_2;
import j0.a2_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import camerax.d1_2;
import camerax.e1_2;
import camerax.f2_2;
import camerax.h3_2;
import camerax.i2_2;
import camerax.k1_2;
import camerax.m3_2;
import camerax.n3_2;
import camerax.o1_2;
import camerax.p3_2;
import camerax.s1_2;
import camerax.v0_2;
import camerax.z1;

import u5.f1_2;
import u5.p1_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import jobs.h1_2;
import jobs.i1_2;
import jobs.i3_2;
import jobs.n2_2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.camera.core.Logger;
import javax.inject.Provider;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.integration.impl.CameraPipeCameraProperties;
import androidx.camera.camera2.pipe.integration.impl.CameraProperties;
import androidx.camera.camera2.pipe.Request;

/**
 * Multipurpose holder whose behaviour is selected by {@link #kind}.
 */
public final class ComponentHolder implements Provider, BinarySearchSeeker.TimestampSeeker {

    /**
     * Fixed by the constructor that ran. get() and the muxer methods branch on it, while the other
     * methods assume the role whose constructor set it and cast payload and state to the types
     * that role stores.
     */
    public final int kind;
    /**
     * Role-dependent primary object: the parent or camera scope for the provider kinds, the muxer
     * for the muxer methods, the SparseArray for kind 3, the timestamp adjuster for kind 10, the
     * flat key/value array for kind 11, and the last request sent for kind 0.
     */
    public Object payload;
    /**
     * Role-dependent companion: the component graph for the provider kinds, the muxer's lifecycle
     * status (i1.b_2 for kind 4, i1.c_2 otherwise), the client for kind 0, the reused packet
     * buffer for kind 10, the split strategy for kind 9, and a pending duplicate-key record read
     * by build().
     */
    public Object state;
    /**
     * Role-dependent integer: which object get() builds, the next CSeq for kind 0, the PID read by
     * kind 10, the entry count for kind 11, the lookup cursor for kind 3, the capture frame rate
     * for the muxer methods, or the status code for kind 1.
     */
    public int position;

    /**
     * Used by roles that receive all four parts from the caller, such as the providers, where
     * position picks the object get() builds and payload and state are the two graphs that object
     * is wired from.
     */
    public ComponentHolder(int position, int kind, Object payload, Object state) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
        this.position = position;
    }

    /**
     * Kind 8: payload is the given source and state a new g3.d whose field b is set to a fresh
     * i0.l_2 before it is stored; position starts at 1.
     */
    public ComponentHolder(n2.g_2 source) {
        this.kind = 8;
        g3.d holder = new g3.d(0);
        holder.b = new i0.l_2(15);
        this.state = holder;
        this.payload = source;
        this.position = 1;
    }

    /**
     * Kind 1 stores a reply: the status code goes in position, the headers in payload and the body
     * text in state.
     */
    public ComponentHolder(int status, r_2 headers, String body) {
        this.kind = 1;
        this.position = status;
        this.payload = headers;
        this.state = body;
    }

    /**
     * Kind 3 starts with an empty SparseArray and a cursor of -1, which valueForKey turns into 0
     * on its first call; the listener is kept in state.
     */
    public ComponentHolder(a1.g_2 listener) {
        this.kind = 3;
        this.payload = new SparseArray<>();
        this.state = listener;
        this.position = -1;
    }

    /**
     * Kind 10 is the transport-stream seeker. Position is the PID whose PCR values
     * searchForTimestamp reads, payload converts those raw values to microseconds, and state is a
     * packet buffer that every search reuses and onSeekFinished resets.
     */
    public ComponentHolder(int pcrPid, l2.g0_2 timestampAdjuster) {
        this.kind = 10;
        this.position = pcrPid;
        this.payload = timestampAdjuster;
        this.state = new l2.v_2();
    }

    /**
     * Only the kind is kept; marker is ignored, so payload and state stay null and position is 0.
     */
    public ComponentHolder(int kind, byte marker) {
        this.kind = kind;
    }

    /**
     * Kind 9 is a splitter: state holds the strategy that splitToList reads its separator matcher
     * from, payload starts as NoneMatcher.NONE and position as Integer.MAX_VALUE.
     */
    public ComponentHolder(p2.d0_2 strategy) {
        this.kind = 9;
        this.state = strategy;
        this.payload = common.text.NoneMatcher.NONE;
        this.position = Integer.MAX_VALUE;
    }

    /**
     * Kind 0 sends requests for the given client. Position is left at 0, so the first request
     * built by createRequest carries CSeq 0 and each later one the next integer.
     */
    public ComponentHolder(q_2 client) {
        this.kind = 0;
        this.state = client;
    }

    /**
     * Kind 11 builds a map from a flat array with two slots per entry, key then value. For an
     * expected size of 3 the array starts with 6 slots; a size of 0 gives an empty array that the
     * first put grows.
     */
    public ComponentHolder(int expectedSize) {
        this.kind = 11;
        this.payload = new Object[expectedSize * 2];
        this.position = 0;
    }

    /**
     * Kind 6 keeps a source, an integer value in position and a text in state.
     */
    public ComponentHolder(i2.p_2 source, int value, String text) {
        this.kind = 6;
        this.payload = source;
        this.position = value;
        this.state = text;
    }

    /**
     * Wraps the separator in a CharIsMatcher and hands it, with code 9, to a p2.d0_2 strategy. The
     * resulting kind 9 holder is the one splitToList expects, since that method reads its matcher
     * back from the strategy's field r.
     */
    public static ComponentHolder ofCharacter(char separator) {
        common.text.CharIsMatcher matcher = new common.text.CharIsMatcher(separator);
        return new ComponentHolder(new p2.d0_2(9, matcher));
    }

    /**
     * Acts as a Provider: the kind picks which graph is used, and position picks which object of
     * that graph is built. Each case pulls its dependencies out of the graphs, mostly through
     * their sibling providers and partly from config fields and helper methods. Kind 7 builds
     * camera-integration objects, kind 12 builds per-graph controller objects, and any other kind
     * builds camera-graph objects. A position outside a branch's cases throws AssertionError
     * carrying that position.
     */
    @Override
    public Object get() {
        int kind = this.kind;
        Object result = null;
        switch (kind) {
            case 7: {
                // Kind 7: payload is the parent component s.a_2, whose config a supplies the
                // shared objects, and state is the per-camera component s.b_2, whose provider
                // fields supply the rest.
                s.a_2 parent = (s.a_2) payload;
                s.b_2 component = (s.b_2) this.state;
                int index = this.position;
                switch (index) {
                    case 0: {
                        m2.a_2 config = component.a;
                        h3_2 useCaseManager = (h3_2) component.H.get();
                        CameraInfoInternal cameraState = (CameraInfoInternal) component.F.get();
                        j0.b0_2 cameraInfo = (j0.b0_2) component.I.get();
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        o.l_2 cameraCallbacks = (o.l_2) component.y.get();
                        result = new o.i_2(config, useCaseManager, cameraState, cameraInfo, useCaseThreads, cameraCallbacks);
                        break;
                    }
                    case 1: {
                        i.c_2 config = parent.a;
                        // n0.i_2.d is applied to each value read from the untyped parent config
                        // before it is used, here the camera pipe and the camera devices.
                        w.y_2 cameraPipe = (w.y_2) config.c;
                        n0.i_2.d(cameraPipe);
                        o.e_2 cameraDevices = (o.e_2) config.e;
                        n0.i_2.d(cameraDevices);
                        // The session listener wraps both the parent and this component, with the
                        // code 22.
                        i7.a_2 sessionListener = new i7.a_2(parent, component, 22, false);
                        o.p0_2 stateAdapter = (o.p0_2) component.f.get();
                        s1_2 requestControl = (s1_2) component.n.get();
                        // Gathers nine controls from sibling providers into one collection; the
                        // request control from provider n also goes to the constructor on its own
                        // as requestControl.
                        h3.d controlsBuilder = new h3.d(1);
                        controlsBuilder.f(component.p_3.get());
                        controlsBuilder.f(component.r_3.get());
                        controlsBuilder.f(component.s.get());
                        controlsBuilder.f(component.l.get());
                        controlsBuilder.f(component.t_3.get());
                        controlsBuilder.f(component.q.get());
                        controlsBuilder.f(component.n.get());
                        controlsBuilder.f(component.u.get());
                        controlsBuilder.f(component.v.get());
                        ArrayList controlList = controlsBuilder.a;
                        // Picks the smallest fitting set. An empty list gives
                        // Collections.EMPTY_SET, one element gives a singleton, and more give a
                        // read-only HashSet copy, in which a control returned by two providers
                        // would appear once.
                        Set controls = controlList.isEmpty() ? Collections.EMPTY_SET
                                : controlList.size() == 1 ? Collections.singleton(controlList.get(0))
                                : Collections.unmodifiableSet(new HashSet<>(controlList));
                        v.a_2 optionsControl = (v.a_2) component.x.get();
                        o.l_2 cameraCallbacks = (o.l_2) component.y.get();
                        n7.h_2 dispatchers = component.z;
                        Provider threadsProvider = component.k;
                        Provider cameraStateProvider = component.F;
                        a1_2 profileProvider = (a1_2) component.D.get();
                        CameraProperties cameraProperties = (CameraProperties) component.e_3.get();
                        d0.c0_2 stateRegistry = (d0.c0_2) config.f;
                        t.i_2 sessionHelper = (t.i_2) component.G.get();
                        Context context = (Context) config.a;
                        // Display information is looked up from the application context through
                        // d1_2.g.c.
                        d1_2 displayInfo = d1_2.g.c(context);
                        result = new h3_2(cameraPipe, cameraDevices, sessionListener, stateAdapter, requestControl,
                                controls, optionsControl, cameraCallbacks, dispatchers, threadsProvider,
                                cameraStateProvider, profileProvider, cameraProperties, stateRegistry, sessionHelper,
                                context, displayInfo);
                        break;
                    }
                    case 2: {
                        CameraProperties cameraProperties = (CameraProperties) component.e_3.get();
                        result = new o.q0_2(cameraProperties);
                        break;
                    }
                    case 3: {
                        m2.a_2 config = component.a;
                        CameraMetadata cameraMetadata = (CameraMetadata) component.d.get();
                        result = new CameraPipeCameraProperties(config, cameraMetadata);
                        break;
                    }
                    case 4: {
                        w.y_2 cameraPipe = (w.y_2) parent.a.c;
                        n0.i_2.d(cameraPipe);
                        m2.a_2 config = component.a;
                        try {
                            // When the metadata lookup throws w.g0_2, the error is logged under
                            // the CXCP tag if that level is enabled, and result stays null, so
                            // this case then provides null.
                            result = b0.b_2.b(cameraPipe.b(), config.b);
                        } catch (w.g0_2 error) {
                            if (Logger.isLogLevelEnabled("CXCP", Log.ERROR)) {
                                Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.");
                            }
                        }
                        break;
                    }
                    case 5: {
                        CameraMetadata cameraMetadata = (CameraMetadata) component.d.get();
                        z1 state3AControl = (z1) component.l.get();
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        v0_2 comboRequestListener = (v0_2) component.m.get();
                        result = new s1_2(cameraMetadata, state3AControl, useCaseThreads, comboRequestListener);
                        break;
                    }
                    case 6: {
                        CameraProperties cameraProperties = (CameraProperties) component.e_3.get();
                        q.a_2 cameraQuirks = (q.a_2) component.j.get();
                        // Reads the per-camera quirk list first; the crash quirk below is looked
                        // up on the shared q.b_2 list instead.
                        boolean autoFlashFails = cameraQuirks.a().a(ImageCaptureFailWithAutoFlashQuirk.class);
                        // Because || binds tighter than ?:, the choice is (crash quirk present ||
                        // auto-flash fails) ? r.a_2.r : r.a_2.t, so either quirk alone is enough
                        // to pick r.a_2.r.
                        r.a_2 flashMode = q.b_2.a().b(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null
                                || autoFlashFails ? r.a_2.r : r.a_2.t;
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        result = new z1(cameraProperties, flashMode, useCaseThreads);
                        break;
                    }
                    case 7: {
                        CameraMetadata cameraMetadata = (CameraMetadata) component.d.get();
                        p.j_2 streamConfig = (p.j_2) component.i.get();
                        result = new q.a_2(cameraMetadata, streamConfig);
                        break;
                    }
                    case 8: {
                        StreamConfigurationMap map = (StreamConfigurationMap) component.g.get();
                        r.h_2 outputSizes = (r.h_2) component.h.get();
                        result = new p.j_2(map, outputSizes);
                        break;
                    }
                    case 9: {
                        CameraMetadata cameraMetadata = (CameraMetadata) component.d.get();
                        // Returns null when the metadata provider yields null. Otherwise the
                        // stream map is read through x.q0_2.c, so the metadata must be that type
                        // or the cast throws ClassCastException.
                        if (cameraMetadata != null) {
                            CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                            result = (StreamConfigurationMap) ((x.q0_2) cameraMetadata).c(key);
                        }
                        break;
                    }
                    case 10: {
                        CameraMetadata cameraMetadata = (CameraMetadata) component.d.get();
                        component.g.get();
                        result = new r.h_2(cameraMetadata);
                        break;
                    }
                    case 11: {
                        m2.a_2 config = component.a;
                        // The use-case threads share the parent's executor. That Executor is
                        // wrapped as a coroutine dispatcher, and the scope gets a SupervisorJob
                        // with no parent, so a failed child does not cancel its siblings or the
                        // scope.
                        Executor executor = ((j0.f_2) parent.a.b).a;
                        CoroutineDispatcher dispatcher = ExecutorsKt.from(executor);
                        CoroutineContext coroutineContext = SupervisorKt.SupervisorJob(null).plus(dispatcher);
                        // The coroutine name appends config.b to the prefix, so a value of 0 gives
                        // CXCP-UseCase-0.
                        String threadName = "CXCP-UseCase-" + config.b;
                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(new CoroutineName(threadName)));
                        result = new m3_2(scope, executor, dispatcher);
                        break;
                    }
                    case 12:
                        result = new v0_2();
                        break;
                    case 13: {
                        p.h_2 evCompCompat = (p.h_2) component.o.get();
                        result = new e1_2(evCompCompat);
                        break;
                    }
                    case 14: {
                        CameraProperties cameraProperties = (CameraProperties) component.e_3.get();
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        v0_2 comboRequestListener = (v0_2) component.m.get();
                        result = new p.h_2(cameraProperties, useCaseThreads, comboRequestListener);
                        break;
                    }
                    case 15: {
                        CameraProperties cameraProperties = (CameraProperties) component.e_3.get();
                        z1 state3AControl = (z1) component.l.get();
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        i2_2 torchControl = (i2_2) component.q.get();
                        q.a_2 cameraQuirks = (q.a_2) component.j.get();
                        // Picks r.a_2.z when the camera has TorchFlashRequiredFor3aUpdateQuirk and
                        // r.a_2.x otherwise; the chosen mode is passed to k1_2 along with the
                        // shared 3A state and torch control.
                        r.a_2 torchMode = cameraQuirks.a().a(TorchFlashRequiredFor3aUpdateQuirk.class) ? r.a_2.z : r.a_2.x;
                        result = new k1_2(cameraProperties, state3AControl, useCaseThreads, torchControl, torchMode);
                        break;
                    }
                    case 16: {
                        CameraProperties cameraProperties = (CameraProperties) component.e_3.get();
                        z1 state3AControl = (z1) component.l.get();
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        result = new i2_2(cameraProperties, state3AControl, useCaseThreads);
                        break;
                    }
                    case 17: {
                        CameraProperties cameraProperties = (CameraProperties) component.e_3.get();
                        q.a_2 cameraQuirks = (q.a_2) component.j.get();
                        // AF region handling is r.a_2.s when the camera has
                        // AfRegionFlipHorizontallyQuirk and r.a_2.v otherwise.
                        r.a_2 regionCorrection = cameraQuirks.a().a(AfRegionFlipHorizontallyQuirk.class) ? r.a_2.s : r.a_2.v;
                        z1 state3AControl = (z1) component.l.get();
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        // Zoom compatibility comes from a method on the component rather than from
                        // a provider, as in case 20.
                        p.l_2 zoomCompat = component.b();
                        result = new o1_2(cameraProperties, regionCorrection, state3AControl, useCaseThreads, zoomCompat);
                        break;
                    }
                    case 18: {
                        k1_2 flashControl = (k1_2) component.r_3.get();
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        result = new f2_2(flashControl, useCaseThreads);
                        break;
                    }
                    case 19:
                        result = new n3_2();
                        break;
                    case 20: {
                        p.l_2 zoomCompat = component.b();
                        result = new p3_2(zoomCompat);
                        break;
                    }
                    case 21: {
                        p.b_2 optionsSource = (p.b_2) component.w.get();
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        v0_2 comboRequestListener = (v0_2) component.m.get();
                        result = new v.a_2(optionsSource, useCaseThreads, comboRequestListener);
                        break;
                    }
                    case 22:
                        result = new p.b_2();
                        break;
                    case 23:
                        result = new o.l_2();
                        break;
                    case 24: {
                        CameraProperties cameraProperties = (CameraProperties) component.e_3.get();
                        m2.a_2 config = component.a;
                        o.l_2 cameraCallbacks = (o.l_2) component.y.get();
                        o.d controlBundle = (o.d) component.A.get();
                        t.f_2 captureTracker = (t.f_2) component.B.get();
                        o1_2 focusMeteringControl = (o1_2) component.s.get();
                        q.a_2 cameraQuirks = (q.a_2) component.j.get();
                        a1_2 profileProvider = (a1_2) component.D.get();
                        p.j_2 streamConfig = (p.j_2) component.i.get();
                        u.d metadataHolder = (u.d) component.E.get();
                        // The graph callback is a plain field of the component, not a provider.
                        i7.a_2 graphCallback = component.b;
                        result = new o.g_2(cameraProperties, config, cameraCallbacks, controlBundle, captureTracker,
                                focusMeteringControl, cameraQuirks, profileProvider, streamConfig, metadataHolder,
                                graphCallback);
                        break;
                    }
                    case 25: {
                        p3_2 zoomControl = (p3_2) component.v.get();
                        e1_2 evCompControl = (e1_2) component.p_3.get();
                        i2_2 torchControl = (i2_2) component.q.get();
                        s1_2 requestControl = (s1_2) component.n.get();
                        result = new o.d(zoomControl, evCompControl, torchControl, requestControl);
                        break;
                    }
                    case 26:
                        result = new t.f_2();
                        break;
                    case 27: {
                        // The camera id comes from provider C, and only the quirk set, not the
                        // whole q.a_2, is passed on.
                        String cameraId = (String) component.C.get();
                        q.a_2 cameraQuirks = (q.a_2) component.j.get();
                        a2_2 quirkSet = cameraQuirks.a();
                        result = new o.z_2(cameraId, quirkSet);
                        break;
                    }
                    case 28: {
                        m2.a_2 config = component.a;
                        // Returns the config's field b itself rather than a new object, after
                        // passing it to n0.i_2.d.
                        result = config.b;
                        n0.i_2.d(result);
                        break;
                    }
                    case 29: {
                        // Unlike the other cases, the metadata here comes from a method on the
                        // parent component.
                        b0.b_2 cameraMetadata = parent.a();
                        result = new u.d(cameraMetadata);
                        break;
                    }
                    case 30: {
                        t.f_2 captureTracker = (t.f_2) component.B.get();
                        v0_2 comboRequestListener = (v0_2) component.m.get();
                        m2.a_2 config = component.a;
                        q.a_2 cameraQuirks = (q.a_2) component.j.get();
                        o.p0_2 stateAdapter = (o.p0_2) component.f.get();
                        // The request adapter is produced by a method on the component, and the
                        // parent config's field d_2 supplies the callback.
                        r.k_2 requestAdapter = component.a();
                        CameraMetadata cameraMetadata = (CameraMetadata) component.d.get();
                        i.c_2 parentConfig = parent.a;
                        d0.c0_2 stateRegistry = (d0.c0_2) parentConfig.f;
                        i7.a_2 parentCallback = (i7.a_2) parentConfig.d_2;
                        n0.i_2.d(parentCallback);
                        result = new t.i_2(captureTracker, comboRequestListener, config, cameraQuirks, stateAdapter,
                                requestAdapter, cameraMetadata, stateRegistry, parentCallback);
                        break;
                    }
                    case 31: {
                        // Collects every individual control plus the use-case manager and threads
                        // into one o.c_2.
                        CameraProperties cameraProperties = (CameraProperties) component.e_3.get();
                        e1_2 evCompControl = (e1_2) component.p_3.get();
                        k1_2 flashControl = (k1_2) component.r_3.get();
                        o1_2 focusMeteringControl = (o1_2) component.s.get();
                        f2_2 captureControl = (f2_2) component.t_3.get();
                        i2_2 torchControl = (i2_2) component.q.get();
                        s1_2 requestControl = (s1_2) component.n.get();
                        p3_2 zoomControl = (p3_2) component.v.get();
                        o.p0_2 stateAdapter = (o.p0_2) component.f.get();
                        v.a_2 optionsControl = (v.a_2) component.x.get();
                        h3_2 useCaseManager = (h3_2) component.H.get();
                        m3_2 useCaseThreads = (m3_2) component.k.get();
                        n3_2 extraControl = (n3_2) component.u.get();
                        result = new o.c_2(cameraProperties, evCompControl, flashControl, focusMeteringControl,
                                captureControl, torchControl, requestControl, zoomControl, stateAdapter,
                                optionsControl, useCaseManager, useCaseThreads, extraControl);
                        break;
                    }
                    default:
                        // A position with no case here is a wiring error, reported with the
                        // offending index.
                        throw new AssertionError(index);
                }
                return result;
            }
            case 12: {
                // Kind 12: payload is the camera-level scope y.e_2 and state the controller graph
                // y.c_2, whose config a carries the CameraGraph, its Config, processor, state,
                // listener and device manager in fields a, b, c, d_2, e and f.
                y.e_2 cameraScope = (y.e_2) payload;
                y.c_2 controllerGraph = (y.c_2) this.state;
                i.c_2 config = controllerGraph.a;
                int index = this.position;
                switch (index) {
                    case 0: {
                        CoroutineScope controllerScope = (CoroutineScope) controllerGraph.c.get();
                        // Threads and status come from the camera scope in payload, while the
                        // session setup below takes them from the graph's own scope b, which may
                        // hold different objects.
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        w.o1_2 cameraStatus = (w.o1_2) cameraScope.o.get();
                        CameraGraph.Config graphConfig = (CameraGraph.Config) config.b;
                        n0.i_2.d(graphConfig);
                        a0.y_2 graphProcessor = (a0.y_2) config.c;
                        a0.n0_2 graphListener = (a0.n0_2) config.e;
                        x.s0_2 cameraOpener = (x.s0_2) controllerGraph.d.get();
                        x.f2_2 sessionFactory = (x.f2_2) controllerGraph.j.get();
                        y.e_2 graphScope = controllerGraph.b;
                        z.l_2 graphThreads = (z.l_2) graphScope.f.get();
                        CameraGraph.Config sessionGraphConfig = (CameraGraph.Config) config.b;
                        n0.i_2.d(sessionGraphConfig);
                        a0.m0_2 graphState = (a0.m0_2) config.d_2;
                        i1_2 graphCameraInfo = (i1_2) graphScope.p.get();
                        w.o1_2 graphCameraStatus = (w.o1_2) graphScope.o.get();
                        // The session setup is filled field by field after construction, so q, r,
                        // s, t_3 and u are all set before it is handed to the controller.
                        d1.j_2 sessionSetup = new d1.j_2();
                        sessionSetup.q = graphThreads;
                        sessionSetup.r = sessionGraphConfig;
                        sessionSetup.s = graphState;
                        sessionSetup.t_3 = graphCameraInfo;
                        sessionSetup.u = graphCameraStatus;
                        i3_2 surfaceTracker = (i3_2) cameraScope.u.get();
                        w.e0_2 cameraBackend = (w.e0_2) cameraScope.z.get();
                        i1_2 cameraInfo = (i1_2) cameraScope.p.get();
                        z.k_2 timeSource = (z.k_2) cameraScope.m.get();
                        CameraGraph cameraGraph = (CameraGraph) config.a;
                        x.d0_2 deviceManager = (x.d0_2) config.f;
                        a0.m0_2 controllerGraphState = (a0.m0_2) config.d_2;
                        n2_2 cameraErrors = (n2_2) cameraScope.A.get();
                        result = new x.m0_2(controllerScope, threads, cameraStatus, graphConfig, graphProcessor,
                                graphListener, cameraOpener, sessionFactory, sessionSetup, surfaceTracker,
                                cameraBackend, cameraInfo, timeSource, cameraGraph, deviceManager,
                                controllerGraphState, cameraErrors);
                        break;
                    }
                    case 1: {
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        Job parentJob = (Job) cameraScope.d.get();
                        // The controller scope runs on the threads' context f and is a child of
                        // the camera job, so cancelling that job cancels it, while the
                        // SupervisorJob keeps one failed child from cancelling the others.
                        result = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(parentJob).plus(
                                threads.f.plus(new CoroutineName("CXCP-Camera2Controller"))));
                        break;
                    }
                    case 2: {
                        Provider cameraProvider = cameraScope.g;
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        CameraGraph.Config graphConfig = (CameraGraph.Config) config.b;
                        n0.i_2.d(graphConfig);
                        Job parentJob = (Job) cameraScope.d.get();
                        // The opener is bound to the camera id named in the graph config.
                        String cameraId = graphConfig.camera;
                        result = new x.s0_2(cameraProvider, threads, cameraId, parentJob);
                        break;
                    }
                    case 3: {
                        ComponentHolder standardSessionFactory = controllerGraph.h;
                        ComponentHolder extensionSessionFactory = controllerGraph.i;
                        CameraGraph.Config graphConfig = (CameraGraph.Config) config.b;
                        n0.i_2.d(graphConfig);
                        // Session type 2 requires extension sessions, available from API 31.
                        if (graphConfig.sessionMode == 2) {
                            if (Build.VERSION.SDK_INT >= 31) {
                                result = (x.f2_2) extensionSessionFactory.get();
                                break;
                            }
                            // On older releases only z0.g_2.c is called, and result stays null if
                            // that call returns.
                            z0.g_2.c("Cannot use Extension sessions below Android S");
                            break;
                        }
                        // Any other session mode uses the standard factory on every API level.
                        result = (x.f2_2) standardSessionFactory.get();
                        break;
                    }
                    case 4: {
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        a0.m0_2 graphState = (a0.m0_2) config.d_2;
                        CameraGraph.Config graphConfig = (CameraGraph.Config) config.b;
                        n0.i_2.d(graphConfig);
                        // Cases 4 and 6 build the same x.q_2 from the same inputs and differ only
                        // in the final flag, 0 here and 1 there.
                        result = new x.q_2(threads, graphState, graphConfig, 0);
                        break;
                    }
                    case 5: {
                        a0.m0_2 graphState = (a0.m0_2) config.d_2;
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        result = new x.p_2(graphState, threads);
                        break;
                    }
                    case 6: {
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        a0.m0_2 graphState = (a0.m0_2) config.d_2;
                        CameraGraph.Config graphConfig = (CameraGraph.Config) config.b;
                        n0.i_2.d(graphConfig);
                        result = new x.q_2(threads, graphState, graphConfig, 1);
                        break;
                    }
                    case 7: {
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        CameraGraph.Config graphConfig = (CameraGraph.Config) config.b;
                        n0.i_2.d(graphConfig);
                        a0.m0_2 graphState = (a0.m0_2) config.d_2;
                        result = new x.s_2(threads, graphConfig, graphState);
                        break;
                    }
                    case 8: {
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        CameraGraph.Config graphConfig = (CameraGraph.Config) config.b;
                        n0.i_2.d(graphConfig);
                        a0.m0_2 graphState = (a0.m0_2) config.d_2;
                        h1_2 cameraInterop = (h1_2) cameraScope.n.get();
                        w.o1_2 cameraStatus = (w.o1_2) cameraScope.o.get();
                        // Also takes the camera interop and status from the camera scope.
                        result = new x.l_2(threads, graphConfig, graphState, cameraInterop, cameraStatus);
                        break;
                    }
                    default:
                        throw new AssertionError(index);
                }
                return result;
            }
            default: {
                // Any other kind: state is the camera graph y.d, whose field a carries the
                // CameraGraph in s and its Config in r, and payload, where used, is the camera
                // scope y.e_2.
                int index = this.position;
                switch (index) {
                    case 0: {
                        y.d graph = (y.d) this.state;
                        CameraGraph.Config graphConfig = (CameraGraph.Config) graph.a.r;
                        n0.i_2.d(graphConfig);
                        CameraMetadata cameraMetadata = (CameraMetadata) graph.c.get();
                        a0.y_2 graphProcessor = (a0.y_2) graph.e.get();
                        // The graph processor and the frame processor are both fetched from
                        // provider e.
                        a0.y_2 frameProcessor = (a0.y_2) graph.e.get();
                        a0.m0_2 graphState = (a0.m0_2) graph.f.get();
                        a0.n0_2 graphListener = (a0.n0_2) graph.h.get();
                        x.m0_2 cameraController = (x.m0_2) graph.g.get();
                        b0.n_2 frameDistributor = (b0.n_2) graph.k.get();
                        b0.m_2 frameTracker = (b0.m_2) graph.i.get();
                        // The camera backends come from the camera scope in payload rather than
                        // from the graph.
                        x.a0_2 cameraBackends = (x.a0_2) ((y.e_2) payload).r.get();
                        CameraGraph cameraGraph = (CameraGraph) graph.a.s;
                        b0.c_2 frameCapture = (b0.c_2) graph.o.get();
                        b0.d frameReader = (b0.d) graph.p.get();
                        b0.v_2 frameBuffers = (b0.v_2) graph.m.get();
                        CoroutineScope graphScope = (CoroutineScope) graph.n.get();
                        a0.h_2 surfaceGraph = (a0.h_2) graph.r.get();
                        result = new a0.b_2(graphConfig, cameraMetadata, graphProcessor, frameProcessor, graphState,
                                graphListener, cameraController, frameDistributor, frameTracker, cameraBackends,
                                cameraGraph, frameCapture, frameReader, frameBuffers, graphScope, surfaceGraph);
                        break;
                    }
                    case 1: {
                        y.d graph = (y.d) this.state;
                        CameraGraph.Config graphConfig = (CameraGraph.Config) graph.a.r;
                        n0.i_2.d(graphConfig);
                        x.d0_2 deviceManager = (x.d0_2) graph.b.get();
                        String cameraId = graphConfig.camera;
                        // The metadata is looked up by camera id through the device manager's
                        // field c.
                        result = deviceManager.c.d(cameraId);
                        break;
                    }
                    case 2: {
                        y.e_2 cameraScope = (y.e_2) payload;
                        b0.a_2 backend = (b0.a_2) cameraScope.w.get();
                        n0.i_2.d((CameraGraph.Config) ((y.d) this.state).a.r);
                        cameraScope.y.get();
                        // Provides the backend's field d once the config and the scope's provider
                        // y have been touched.
                        result = backend.d;
                        n0.i_2.d(result);
                        break;
                    }
                    case 3: {
                        y.e_2 cameraScope = (y.e_2) payload;
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        y.d graph = (y.d) this.state;
                        t6.m_2 graphArgs = graph.a;
                        CameraGraph cameraGraph = (CameraGraph) graphArgs.s;
                        CameraGraph.Config graphConfig = (CameraGraph.Config) graphArgs.r;
                        n0.i_2.d(graphConfig);
                        a0.d0_2 graphListeners = (a0.d0_2) graph.d.get();
                        List listeners = (List) graph.l.get();
                        i1_2 cameraInfo = (i1_2) cameraScope.p.get();
                        result = new a0.y_2(threads, cameraGraph, graphConfig, graphListeners, listeners, cameraInfo);
                        break;
                    }
                    case 4:
                        result = new a0.d0_2();
                        break;
                    case 5: {
                        y.d graph = (y.d) this.state;
                        CameraGraph.Config graphConfig = (CameraGraph.Config) graph.a.r;
                        n0.i_2.d(graphConfig);
                        a0.d0_2 graphListeners = (a0.d0_2) graph.d.get();
                        b0.n_2 frameDistributor = (b0.n_2) graph.k.get();
                        // Builds a mutable list in a fixed order: the graph listeners first, the
                        // frame distributor second, then the config's defaults. For example, two
                        // defaults give a list of four.
                        ArrayList listeners = CollectionsKt.arrayListOf(new Request.Listener[]{graphListeners});
                        result = listeners;
                        listeners.add(frameDistributor);
                        // Listeners from graphConfig.defaultListeners are added after the built-in ones.
                        listeners.addAll(graphConfig.defaultListeners);
                        break;
                    }
                    case 6: {
                        y.d graph = (y.d) this.state;
                        a0.m0_2 graphState = (a0.m0_2) graph.f.get();
                        b0.m_2 frameTracker = (b0.m_2) graph.i.get();
                        CameraMetadata cameraMetadata = (CameraMetadata) graph.c.get();
                        graph.j.get();
                        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
                        Integer timestampSource = (Integer) ((x.q0_2) cameraMetadata).c(key);
                        if (timestampSource != null) {
                            timestampSource.intValue();
                        }
                        result = new b0.n_2(graphState, frameTracker);
                        break;
                    }
                    case 7: {
                        Object graphStateCompanion = a0.m0_2.y;
                        y.d graph = (y.d) this.state;
                        CameraMetadata cameraMetadata = (CameraMetadata) graph.c.get();
                        CameraGraph.Config graphConfig = (CameraGraph.Config) graph.a.r;
                        n0.i_2.d(graphConfig);
                        y.e_2 cameraScope = (y.e_2) payload;
                        Object listenerCompanion = a1.s1_2.r;
                        cameraScope.f.get();
                        // A new state listener, built with code 6, is created for each graph
                        // state, together with the graph's dispatchers.
                        a1.s1_2 stateListener = new a1.s1_2(6);
                        n7.h_2 dispatchers = graph.g;
                        result = new a0.m0_2(cameraMetadata, graphConfig, stateListener, dispatchers);
                        break;
                    }
                    case 8: {
                        y.d graph = (y.d) this.state;
                        t6.m_2 graphArgs = graph.a;
                        CameraGraph cameraGraph = (CameraGraph) graphArgs.s;
                        CameraGraph.Config graphConfig = (CameraGraph.Config) graphArgs.r;
                        n0.i_2.d(graphConfig);
                        x.d0_2 deviceManager = (x.d0_2) graph.b.get();
                        ((y.e_2) payload).y.get();
                        a0.y_2 graphProcessor = (a0.y_2) graph.e.get();
                        a0.m0_2 graphState = (a0.m0_2) graph.f.get();
                        a0.n0_2 graphListener = (a0.n0_2) graph.h.get();
                        u6.h_2 controllerFactory = deviceManager.e;
                        // Fills a fresh controller config field by field. The kind 12 branch reads
                        // these same fields of its controller graph's config with matching casts
                        // (a CameraGraph, b Config, c a0.y_2, d_2 a0.m0_2, e a0.n0_2, f x.d0_2),
                        // so the two must stay in step.
                        i.c_2 controllerConfig = new i.c_2();
                        controllerConfig.a = cameraGraph;
                        controllerConfig.b = graphConfig;
                        controllerConfig.c = graphProcessor;
                        controllerConfig.d_2 = graphState;
                        controllerConfig.e = graphListener;
                        controllerConfig.f = deviceManager;
                        y.e_2 controllerScope = (y.e_2) controllerFactory.q;
                        // Creates a controller graph in the device manager's scope and takes the
                        // controller from its provider k.
                        x.m0_2 cameraController = (x.m0_2) new y.c_2(controllerScope, controllerConfig).k.get();
                        result = cameraController;
                        // Every controller built here is added to the device manager's list g
                        // while holding the lock f, so code that takes the same lock sees the list
                        // change atomically.
                        synchronized (deviceManager.f) {
                            deviceManager.g.add(cameraController);
                        }
                        n0.i_2.d(cameraController);
                        break;
                    }
                    case 9: {
                        y.d graph = (y.d) this.state;
                        a0.m0_2 graphState = (a0.m0_2) graph.f.get();
                        n7.h_2 dispatchers = graph.g;
                        w.e0_2 cameraBackend = (w.e0_2) ((y.e_2) payload).z.get();
                        z7.f_2 stateFlow = graphState.u;
                        // The listener also receives the state's flow u.
                        result = new a0.n0_2(graphState, dispatchers, cameraBackend, stateFlow);
                        break;
                    }
                    case 10:
                        result = new b0.m_2();
                        break;
                    case 11: {
                        // Samples the clocks a few times; the measurements are not used further.
                        long bestBootDelta = Long.MAX_VALUE;
                        long bestWallDelta = Long.MAX_VALUE;
                        for (int attempt = 0; attempt < 3; attempt++) {
                            long before = SystemClock.elapsedRealtimeNanos();
                            System.currentTimeMillis();
                            long delta = SystemClock.elapsedRealtimeNanos() - before;
                            if (delta < bestWallDelta) {
                                bestWallDelta = delta;
                            }
                        }
                        for (int attempt = 0; attempt < 3; attempt++) {
                            long before = System.nanoTime();
                            SystemClock.elapsedRealtimeNanos();
                            long after = System.nanoTime();
                            long delta = after - before;
                            if (delta < bestBootDelta) {
                                long midpoint = (before + after) / 2;
                                bestBootDelta = delta;
                            }
                        }
                        result = new z.j_2();
                        break;
                    }
                    case 12: {
                        y.d graph = (y.d) this.state;
                        b0.v_2 frameBuffers = (b0.v_2) graph.m.get();
                        a0.y_2 graphProcessor = (a0.y_2) graph.e.get();
                        CoroutineScope graphScope = (CoroutineScope) graph.n.get();
                        // The frame capture and the frame reader of case 15 are built from the
                        // same three inputs: frame buffers, processor and graph scope.
                        result = new b0.c_2(frameBuffers, graphProcessor, graphScope);
                        break;
                    }
                    case 13:
                        result = new b0.v_2();
                        break;
                    case 14: {
                        y.e_2 cameraScope = (y.e_2) payload;
                        z.l_2 threads = (z.l_2) cameraScope.f.get();
                        Job parentJob = (Job) cameraScope.d.get();
                        // Same shape as the controller scope of kind 12: a SupervisorJob under the
                        // camera job on the threads' context f, but named CXCP-Graph.
                        result = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(parentJob).plus(threads.f.plus(new CoroutineName("CXCP-Graph"))));
                        break;
                    }
                    case 15: {
                        y.d graph = (y.d) this.state;
                        b0.v_2 frameBuffers = (b0.v_2) graph.m.get();
                        a0.y_2 graphProcessor = (a0.y_2) graph.e.get();
                        CoroutineScope graphScope = (CoroutineScope) graph.n.get();
                        result = new b0.d(frameBuffers, graphProcessor, graphScope);
                        break;
                    }
                    case 16: {
                        Object surfaceGraphCompanion = a0.h_2.f;
                        y.d graph = (y.d) this.state;
                        a0.y_2 graphProcessor = (a0.y_2) graph.e.get();
                        CameraMetadata cameraMetadata = (CameraMetadata) graph.c.get();
                        a0.c0_2 surfaceMap = (a0.c0_2) graph.q.get();
                        a0.d0_2 graphListeners = (a0.d0_2) graph.d.get();
                        result = new a0.h_2(graphProcessor, cameraMetadata, surfaceMap, graphListeners);
                        break;
                    }
                    case 17:
                        result = new a0.c0_2();
                        break;
                    default:
                        throw new AssertionError(index);
                }
                return result;
            }
        }
    }

    /**
     * Adds a track only in CONFIGURED; in any other state a1.g_2.j is called with the state and
     * message, and 0 is returned if that call returns. For video formats a stored rate is first
     * written into the format: kind 4 sets capture-rate, other kinds set time-lapse-enable to 1
     * and time-lapse-fps. With position 30 and mime video/avc, kind 4 adds capture-rate 30, while
     * an audio mime or a position of 0 leaves the format unchanged.
     */
    public int addTrack(MediaFormat format) throws i1.d {
        switch (kind) {
            case 4: {
                int trackIndex;
                if ((i1.b_2) state == i1.b_2.CONFIGURED) {
                    String mime = format.getString("mime");
                    // The prefix test is case-sensitive, and a format without a mime counts as not
                    // video.
                    if (mime != null ? StringsKt.startsWith(mime, "video/", false) : false) {
                        int captureFps = this.position;
                        if (captureFps > 0) {
                            format.setInteger("capture-rate", captureFps);
                        }
                    }
                    // The track is added through create() on ResultSupplier kind 2, and any
                    // exception it throws is wrapped in i1.d.
                    app.camera.pipeline.ResultSupplier addTrackCall = new app.camera.pipeline.ResultSupplier(2, this, format);
                    Object added;
                    try {
                        added = addTrackCall.invoke();
                    } catch (Exception e) {
                        throw new i1.d("MediaMuxer operation failed", e);
                    }
                    // The supplier returns the track index boxed as a Number.
                    trackIndex = ((Number) added).intValue();
                } else {
                    a1.g_2.j((i1.b_2) state, "Muxer is not configured. Current state: ");
                    trackIndex = 0;
                }
                return trackIndex;
            }
            default: {
                int trackIndex;
                if ((i1.c_2) state == i1.c_2.CONFIGURED) {
                    String mime = format.getString("mime");
                    if ((mime != null ? StringsKt.startsWith(mime, "video/", false) : false) && this.position > 0) {
                        format.setInteger("time-lapse-enable", 1);
                        format.setInteger("time-lapse-fps", this.position);
                    }
                    try {
                        // Failures of the platform muxer, including runtime exceptions, are
                        // rethrown as i1.d with the cause kept.
                        MediaMuxer mediaMuxer = (MediaMuxer) payload;
                        trackIndex = mediaMuxer.addTrack(format);
                    } catch (Exception e) {
                        throw new i1.d("MediaMuxer operation failed", e);
                    }
                } else {
                    a1.g_2.j((i1.c_2) state, "Muxer is not configured. Current state: ");
                    trackIndex = 0;
                }
                return trackIndex;
            }
        }
    }

    /**
     * Turns the collected key/value array into an f1_2. With checkDuplicates set, a duplicate-key
     * record already in state is thrown before building. State is read again after f1_2.b, which
     * is handed this holder, so a record left there during building is thrown too. With
     * checkDuplicates false any record is ignored and the map is returned.
     */
    public f1_2 build(boolean checkDuplicates) {
        if (checkDuplicates) {
            u5.l0_2 duplicateKey = (u5.l0_2) this.state;
            if (duplicateKey != null) {
                throw duplicateKey.a();
            }
        }
        // Only the first position entries, 2 * position slots, are meaningful; the array may be
        // longer after growth.
        f1_2 map = f1_2.b(position, (Object[]) payload, this);
        if (checkDuplicates) {
            u5.l0_2 duplicateKey = (u5.l0_2) this.state;
            if (duplicateKey != null) {
                throw duplicateKey.a();
            }
        }
        return map;
    }

    /**
     * Returns the value of the greatest key not above key, clamped to the first entry when key is
     * below every key. It moves a cursor kept in position from where the last lookup left it, so
     * lookups with rising keys move it only a step or two. With keys 0, 10 and 20 and the cursor
     * at 0, key 15 moves it to 1; key 25 then moves it to 2, and key -5 walks it back to 0. The
     * array should hold at least one entry.
     */
    public Object valueForKey(int key) {
        SparseArray values = (SparseArray) payload;
        if (position == -1) {
            position = 0;
        }
        // Walks back while the current key is above the target.
        while (position > 0 && key < values.keyAt(position)) {
            position--;
        }
        // Walks forward while the next key is still at or below the target.
        while (position < values.size() - 1 && key >= values.keyAt(position + 1)) {
            position++;
        }
        return values.valueAt(position);
    }

    /**
     * Builds a request with the next CSeq from position, the client's user agent and the given
     * session id. If the client has an authenticator in D, its header for z, the URI and the
     * method is added. An i2.i0_2 from it is passed to q_2.a wrapped in k_2, and the request is
     * still built, without Authorization. Caller headers go in after the built-in ones, keys and
     * values must be Strings, and the body is empty.
     */
    public k0 createRequest(int method, String sessionId, Map headers, Uri uri) {
        q_2 client = (q_2) state;
        String userAgent = client.s;
        // Post-increment: this request uses the current value and the next call gets one more,
        // e.g. 5 then 6.
        int cseq = position++;
        app.camera.DispatchHandler headersBuilder = new app.camera.DispatchHandler(cseq, userAgent, sessionId);
        if (client.D != null) {
            try {
                headersBuilder.addHeader("Authorization", client.D.c(client.z, uri, method));
            } catch (i2.i0_2 error) {
                q_2.a(client, new androidx.datastore.preferences.protobuf.k_2(error));
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            headersBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }

        return new k0(uri, method, new r_2(headersBuilder), "");
    }

    @Override
    public TimestampSearchResult searchForTimestamp(n3.p_2 input, long targetTimeUs) {
        long inputStartPos = input.getPosition();
        // The window is at most 112800 bytes, 600 packets of 188, or whatever remains before the
        // input's length if that is less.
        int bytesToSearch = (int) Math.min(112800, input.getLength() - inputStartPos);

        l2.v_2 packet = (l2.v_2) state;
        packet.J(bytesToSearch);
        input.D(packet.a, 0, bytesToSearch);
        // searchEnd is the buffer's limit after the read, which bounds both the sync search and
        // the packet end check.
        int searchEnd = packet.c;

        long lastPacketEnd = -1L;
        long lastTimestampPacketStart = -1L;
        // This sentinel marks that no PCR has been seen in the window yet, and a PCR result equal
        // to it is treated as no PCR.
        long lastSeenTimeUs = -9223372036854775807L;

        // Continues while at least a full packet's worth of bytes is left unread.
        while (packet.a() >= 188) {
            // Find the position of the next packet sync byte (0x47).
            byte[] data = packet.a;
            int syncBytePos;
            for (syncBytePos = packet.b; syncBytePos < searchEnd && data[syncBytePos] != 71; syncBytePos++) {
            }

            // A packet whose 188 bytes would run past the data read ends the scan, and so does a
            // missing sync byte, since that search then stops at searchEnd.
            int packetEndPosition = syncBytePos + 188;
            if (packetEndPosition > searchEnd) {
                break;
            }

            long pcrValue = o.b_2.M(packet, syncBytePos, position);
            if (pcrValue != -9223372036854775807L) {
                // Worked case with target 1000000 µs: a PCR at 850000 is neither past the target
                // nor within 100000 of it, so it is recorded. A following PCR at 920000 is within
                // range and returns its own packet, while one at 1050000 would instead return the
                // packet of the 850000 PCR.
                long timeUs = ((l2.g0_2) payload).b(pcrValue);
                if (timeUs > targetTimeUs) {
                    if (lastSeenTimeUs == -9223372036854775807L) {
                        // The first timestamp found is already past the target.
                        return TimestampSearchResult.overestimatedResult(timeUs, inputStartPos);
                    }
                    // lastTimestampPacketStart is an offset inside the buffer, so the input start
                    // is added to turn it into an input position.
                    return TimestampSearchResult.targetFoundResult(inputStartPos + lastTimestampPacketStart);
                }
                if (100000L + timeUs > targetTimeUs) {
                    // Close enough to the target: seek to this packet.
                    return TimestampSearchResult.targetFoundResult(inputStartPos + syncBytePos);
                }

                lastSeenTimeUs = timeUs;
                lastTimestampPacketStart = syncBytePos;
            }

            // Moves the read position past this packet so the next sync search starts after it.
            packet.M(packetEndPosition);
            lastPacketEnd = packetEndPosition;
        }

        // lastPacketEnd is always set once a PCR was seen, because that packet was also consumed,
        // so the underestimate points just past the last packet scanned.
        if (lastSeenTimeUs != -9223372036854775807L) {
            return TimestampSearchResult.underestimatedResult(lastSeenTimeUs, inputStartPos + lastPacketEnd);
        }
        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /**
     * Appends one entry at slots 2*position and 2*position+1 without checking for an equal key.
     * When the array is too small, it is copied into a larger one whose size u5.e0_2.e picks from
     * the old length and the required size; e.g. with 2 entries in 4 slots, a third entry needs 6.
     * u5.q_2.c is given the key and value before either is stored.
     */
    public void put(Object key, Object value) {
        int requiredSize = (position + 1) * 2;
        if (requiredSize > ((Object[]) payload).length) {
            this.payload = Arrays.copyOf((Object[]) payload, u5.e0_2.e(((Object[]) payload).length, requiredSize));
        }
        u5.q_2.c(key, value);
        ((Object[]) payload)[position * 2] = key;
        ((Object[]) payload)[position * 2 + 1] = value;
        position++;
    }

    @Override
    public void onSeekFinished() {
        l2.v_2 packet = (l2.v_2) state;
        byte[] emptyBytes = l2.j0_2.b;
        packet.K(emptyBytes, emptyBytes.length);
    }

    /**
     * Grows the array once for all new entries before putting them one by one, so the puts inside
     * the loop do not copy it again; e.g. 3 entries held and 2 added need 10 slots.
     */
    public void publishAll(Set entries) {
        if (entries != null) {
            int newSize = (entries.size() + position) * 2;
            if (newSize > ((Object[]) payload).length) {
                this.payload = Arrays.copyOf(
                        (Object[]) payload,
                        u5.e0_2.e(((Object[]) payload).length, newSize));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Can be called in any state and more than once; once RELEASED it does nothing. Errors while
     * releasing are swallowed, and in every case the muxer reference is dropped and the state set
     * to RELEASED, so every later call sees RELEASED. Kind 4 finishes its muxer through a() only
     * when the muxer's flag b is not set.
     */
    public void release() {
        switch (kind) {
            case 4: {
                i1.b_2 current = (i1.b_2) this.state;
                if (current != i1.b_2.RELEASED) {
                    try {
                        i.b0_2 muxer = (i.b0_2) payload;
                        if (muxer != null && !muxer.b) {
                            muxer.a();
                        }
                    } catch (Throwable ignored) {
                        // Nothing more can be done if releasing fails.
                    }
                    payload = null;
                    state = i1.b_2.RELEASED;
                }
                return;
            }
            default:
                if ((i1.c_2) this.state != i1.c_2.RELEASED) {
                    try {
                        MediaMuxer mediaMuxer = (MediaMuxer) payload;
                        if (mediaMuxer != null) {
                            mediaMuxer.release();
                        }
                    } catch (Throwable ignored) {
                        // Nothing more can be done if releasing fails.
                    }
                    payload = null;
                    state = i1.c_2.RELEASED;
                }
                return;
        }
    }

    /**
     * Resends the request stored by sendRequest with the same method and URI, the session id
     * currently in client.A, and a new CSeq. It must follow at least one sendRequest call,
     * because payload holds the last request sent.
     */
    public void retryLastRequest() {
        // Reads the header block of the last request kept in payload.
        u5.k0 localHeaders = ((k0) payload).c.a;
        HashMap newHeaders = new HashMap<>();
        // Iterates over the header names of that block.
        p1_2 nameIterator = ((u5.d1_2) localHeaders.t.keySet()).g_4();
        u5.h0_2 iterator = (u5.h0_2) nameIterator;
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // Headers that are regenerated for the new request are not copied.
            if (!key.equals("CSeq") && !key.equals("User-Agent") && !key.equals("Session") && !key.equals("Authorization")) {
                // u5.q_2.j is applied to the value of each kept header before it is copied.
                newHeaders.put(key, (String) u5.q_2.j(localHeaders.g(key)));
            }
        }
        k0 lastRequest = (k0) payload;
        // Uses the last request's method b and URI a, and the session id the client holds in A
        // now, not the one sent before.
        sendRequest(createRequest(lastRequest.b, ((q_2) state).A, newHeaders, lastRequest.a));
    }

    /**
     * Registers the request under its CSeq in the client's pending list, sends it through
     * client.y, and keeps it in payload for retryLastRequest. The CSeq header must be a
     * decimal integer, or parseInt throws NumberFormatException.
     */
    public void sendRequest(k0 request) {
        String cseqHeader = request.c.b("CSeq");
        int cseq = Integer.parseInt(cseqHeader);
        q_2 client = (q_2) state;
        SparseArray pendingRequests = client.v;
        // o.b_2.t is given the condition that no request is pending under this CSeq yet.
        o.b_2.t(pendingRequests.get(cseq) == null);
        // Keys arrive in rising CSeq order from createRequest's counter, which suits
        // SparseArray.append.
        pendingRequests.append(cseq, request);
        // j0_2.f turns the request into the message sent through client.y.
        u5.a1_2 message = j0_2.f(request);
        client.y.b(message);
        // Stored only after sending, so if the send throws, retryLastRequest still sees the
        // previous request.
        payload = request;
    }

    /**
     * Stores a positive frame rate in position for addTrack, so it must be called in CONFIGURED
     * and before the video track is added to take effect. A zero or negative value goes to the
     * kind's error helper instead, other states go to a1.g_2.j, and in neither case is position
     * changed.
     */
    public void setCaptureFps(int captureFps) {
        switch (kind) {
            case 4:
                if ((i1.b_2) state == i1.b_2.CONFIGURED) {
                    if (captureFps > 0) {
                        this.position = captureFps;
                    } else {
                        n7.f_2.h("captureFps must be positive");
                    }
                } else {
                    a1.g_2.j((i1.b_2) state, "Muxer is not configured. Current state: ");
                }
                return;
            default:
                if ((i1.c_2) state == i1.c_2.CONFIGURED) {
                    if (captureFps > 0) {
                        this.position = captureFps;
                    } else {
                        z0.g_2.c("captureFps must be positive");
                    }
                } else {
                    a1.g_2.j((i1.c_2) state, "Muxer is not configured. Current state: ");
                }
                return;
        }
    }

    /**
     * Only allowed in CONFIGURED. Kind 4 is given the condition that its muxer's flag a, which
     * start() sets, is still false, and forwards the hint as an m2.h_2 to muxer.d; other kinds
     * call MediaMuxer.setOrientationHint directly.
     */
    public void setOrientationHint(int orientationHint) {
        switch (kind) {
            case 4:
                if ((i1.b_2) state == i1.b_2.CONFIGURED) {
                    i.b0_2 muxer = (i.b0_2) payload;
                    o.b_2.t(!muxer.a);
                    ((x4.e_2) muxer.d).a(new m2.h_2(orientationHint));
                } else {
                    a1.g_2.j((i1.b_2) state, "Muxer is not configured. Current state: ");
                }
                return;
            default:
                if ((i1.c_2) state == i1.c_2.CONFIGURED) {
                    MediaMuxer mediaMuxer = (MediaMuxer) payload;
                    mediaMuxer.setOrientationHint(orientationHint);
                } else {
                    a1.g_2.j((i1.c_2) state, "Muxer is not configured. Current state: ");
                }
                return;
        }
    }

    /**
     * Splits the input with the separator matcher taken from the strategy and copies all pieces
     * into a read-only list; the iterator is also handed this holder.
     */
    public List splitToList(CharSequence input) {
        common.text.CharIsMatcher separatorMatcher = (common.text.CharIsMatcher) ((p2.d0_2) state).r;
        common.text.SplittingIterator splittingIterator = new common.text.SplittingIterator(this, input, separatorMatcher);
        ArrayList result = new ArrayList<>();
        while (splittingIterator.hasNext()) {
            result.add((String) splittingIterator.next());
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Moves CONFIGURED to STARTED; calling it when already STARTED does nothing, and any other
     * state goes to a1.g_2.j. The state changes only after the muxer starts, so a failure leaves
     * CONFIGURED and surfaces as i1.d. Kind 4 only checks that flags a and b are clear and then
     * sets a, which stop() and setOrientationHint later read.
     */
    public void start() throws i1.d {
        switch (kind) {
            case 4: {
                i1.b_2 current = (i1.b_2) this.state;
                if (current != i1.b_2.STARTED) {
                    if (current == i1.b_2.CONFIGURED) {
                        try {
                            i.b0_2 muxer = (i.b0_2) payload;
                            o.b_2.t(!muxer.a);
                            o.b_2.t(!muxer.b);
                            muxer.a = true;
                        } catch (Exception e) {
                            throw new i1.d("MediaMuxer operation failed", e);
                        }
                        this.state = i1.b_2.STARTED;
                    } else {
                        a1.g_2.j((i1.b_2) this.state, "Muxer is not configured. Current state: ");
                    }
                }
                return;
            }
            default: {
                i1.c_2 current = (i1.c_2) this.state;
                if (current != i1.c_2.STARTED) {
                    if (current == i1.c_2.CONFIGURED) {
                        try {
                            MediaMuxer mediaMuxer = (MediaMuxer) payload;
                            mediaMuxer.start();
                        } catch (Exception e) {
                            throw new i1.d("MediaMuxer operation failed", e);
                        }
                        this.state = i1.c_2.STARTED;
                    } else {
                        a1.g_2.j((i1.c_2) this.state, "Muxer is not configured. Current state: ");
                    }
                }
                return;
            }
        }
    }

    /**
     * Moves STARTED to STOPPED; a second call does nothing, and other states go to a1.g_2.j. The
     * state becomes STOPPED in finally, so even a failed stop, reported as i1.d, is final and
     * cannot be retried by calling stop again. Kind 4 checks its flag a and then finishes through
     * a(), the same call release() makes.
     */
    public void stop() throws i1.d {
        switch (kind) {
            case 4: {
                i1.b_2 current = (i1.b_2) this.state;
                if (current != i1.b_2.STOPPED) {
                    if (current == i1.b_2.STARTED) {
                        try {
                            i.b0_2 muxer = (i.b0_2) payload;
                            o.b_2.t(muxer.a);
                            muxer.a();
                        } catch (Exception e) {
                            throw new i1.d("MediaMuxer operation failed", e);
                        } finally {
                            this.state = i1.b_2.STOPPED;
                        }
                    } else {
                        a1.g_2.j((i1.b_2) this.state, "Muxer is not started. Current state: ");
                    }
                }
                return;
            }
            default: {
                i1.c_2 current = (i1.c_2) this.state;
                if (current != i1.c_2.STOPPED) {
                    if (current == i1.c_2.STARTED) {
                        try {
                            MediaMuxer mediaMuxer = (MediaMuxer) payload;
                            mediaMuxer.stop();
                        } catch (Exception e) {
                            throw new i1.d("MediaMuxer operation failed", e);
                        } finally {
                            this.state = i1.c_2.STOPPED;
                        }
                    } else {
                        a1.g_2.j((i1.c_2) this.state, "Muxer is not started. Current state: ");
                    }
                }
                return;
            }
        }
    }

    /**
     * Writes only in STARTED; other states go to a1.g_2.j with a not-started message. Kind 4
     * routes the write through an i1.a_2 call object built with this holder, other kinds call
     * MediaMuxer.writeSampleData, and both wrap failures in i1.d.
     */
    public void writeSample(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) throws i1.d {
        switch (kind) {
            case 4:
                if ((i1.b_2) state == i1.b_2.STARTED) {
                    i1.a_2 writeCall = new i1.a_2(this, trackIndex, buffer, info);
                    try {
                        writeCall.i();
                    } catch (Exception e) {
                        throw new i1.d("MediaMuxer operation failed", e);
                    }
                } else {
                    a1.g_2.j((i1.b_2) state, "Muxer is not started. Current state: ");
                }
                return;
            default:
                if ((i1.c_2) state == i1.c_2.STARTED) {
                    try {
                        MediaMuxer mediaMuxer = (MediaMuxer) payload;
                        mediaMuxer.writeSampleData(trackIndex, buffer, info);
                    } catch (Exception e) {
                        throw new i1.d("MediaMuxer operation failed", e);
                    }
                } else {
                    a1.g_2.j((i1.c_2) state, "Muxer is not started. Current state: ");
                }
                return;
        }
    }
}
