/*
 * Packs several unrelated coroutine bodies into one SuspendLambda, chosen by kind. The bodies
 * check a session version or a frame-rate bound, refresh the camera id list into a completer, and
 * remove registry entries. Others update or submit auto-exposure, focus and white-balance settings
 * under a controller lock, build a device setup while mapping failures to codes, and drain a
 * channel into a batch. Every run goes from invoke to create, which builds a fresh instance of the
 * same kind carrying the captured inputs. invokeSuspend then runs that kind's body once with Unit.
 * No body suspends; each returns its value directly.
 */
package app.camera.coroutine;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import j0.g2_2;
import j0.h2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import camerax.o2_2;
import camerax.p2_2;
import camerax.q2_2;
import camerax.s1_2;
import camerax.z1;

import u8.k1_2;

import jobs.k2_2;
import jobs.m1_2;
import jobs.w3_2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.camera2.pipe.CameraMetadata;

/**
 * Kind-switched worker: kind picks the body of invokeSuspend; L$0 and captured hold that kind's two inputs.
 */
public final class CameraWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * First input. For kinds 0, 2 and 12, create overwrites it with the value passed to invoke, so
     * in those kinds it holds the per-call argument rather than a constructor value.
     */
    public Object L$0;
    /**
     * Second input, handed unchanged to each instance that create builds, so all runs of one
     * worker share it.
     */
    public final Object captured;
    /**
     * Selects the branch in invoke, create and invokeSuspend. Any value not matched by a case
     * falls to the default branch, and create turns that into kind 12.
     */
    public final int kind;

    /**
     * super(2, ...) declares arity two to match Function2. create uses this continuation-first
     * form for kinds 4 and 5.
     */
    public CameraWorker(Continuation<Object> continuation, Object first, Object second, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.L$0 = first;
        this.captured = second;
    }

    /**
     * Each call goes through create, so the body runs on a new instance and this instance's fields
     * are never changed by a run. The cast on value throws ClassCastException for a wrong type
     * before any body starts.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        // Kinds 0, 3, 10 and 11 pass invokeSuspend's result back; the others drop it and return Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                // Kind 0 needs a SessionState, and its body returns a Boolean.
                return ((CameraWorker) create((SessionState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((CameraWorker) create((f2.b_2) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                return ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((CameraWorker) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                ((CameraWorker) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * invoke calls this on every run and casts the result to CameraWorker, so every branch must
     * build a CameraWorker.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only kinds 0, 2 and 12 store the incoming value; the rest ignore it and carry the same
        // captured pair into the new instance.
        switch (this.kind) {
            case 0: {
                // The three-argument constructor leaves L$0 null, so it is assigned on the next
                // line.
                CameraWorker cameraWorker = new CameraWorker((SessionState) this.captured, continuation, 0);
                cameraWorker.L$0 = value;
                return cameraWorker;
            }
            case 1:
                // For kinds 1, 3 and 6 to 11, L$0 and captured are passed through with the casts
                // shown, so a stored value of the wrong type fails here rather than in the body.
                return new CameraWorker((o.g0_2) this.L$0, (CallbackToFutureAdapter.Completer) this.captured, continuation, 1);
            case 2: {
                CameraWorker cameraWorker = new CameraWorker((List) this.captured, continuation, 2);
                cameraWorker.L$0 = value;
                return cameraWorker;
            }
            case 3:
                return new CameraWorker((s1_2) this.L$0, (List) this.captured, continuation, 3);
            case 4:
                // Kinds 4 and 5 use the continuation-first constructor; the order of the inputs is
                // the same.
                return new CameraWorker(continuation, (Set) this.L$0, (z1) this.captured, 4);
            case 5:
                return new CameraWorker(continuation, (z1) this.L$0, (Ref.LongRef) this.captured, 5);
            case 6:
                return new CameraWorker((o.j0_2) this.L$0, (j0.x0_2) this.captured, continuation, 6);
            case 7:
                return new CameraWorker((x.d) this.L$0, (w.c_2) this.captured, continuation, 7);
            case 8:
                return new CameraWorker((x.a0_2) this.L$0, (w.c_2) this.captured, continuation, 8);
            case 9:
                return new CameraWorker((k2_2) this.L$0, (w3_2) this.captured, continuation, 9);
            case 10:
                return new CameraWorker((String) this.L$0, (x.z0_2) this.captured, continuation, 10);
            case 11:
                return new CameraWorker((x.g1_2) this.L$0, (String) this.captured, continuation, 11);
            default: {
                // Every kind not matched above becomes kind 12 here, which keeps the same holder
                // in captured.
                CameraWorker cameraWorker = new CameraWorker((i.c_2) this.captured, continuation, 12);
                cameraWorker.L$0 = value;
                return cameraWorker;
            }
        }
    }

    /**
     * Runs one body and returns its value. No branch suspends, so the result is never
     * COROUTINE_SUSPENDED.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                // Every branch starts with throwOnFailure, so a failed Result passed in is
                // rethrown before any work is done.
                ResultKt.throwOnFailure(result);
                boolean eligible;
                SessionState sessionState = (SessionState) this.L$0;
                // Eligible only for an ActiveState whose version is not newer than the captured
                // state's; equal versions count as eligible.
                if (!(sessionState instanceof ActiveState) || sessionState.version > ((SessionState) this.captured).version) {
                    eligible = false;
                } else {
                    eligible = true;
                }
                // Example with a captured version of 5: an ActiveState of version 3 or 5 gives
                // true, and version 6 gives false.
                return Boolean.valueOf(eligible);
            }
            case 1: {
                CallbackToFutureAdapter.Completer callback = (CallbackToFutureAdapter.Completer) this.captured;
                o.g0_2 cameraListSource = (o.g0_2) this.L$0;
                ResultKt.throwOnFailure(result);
                try {
                    // Any failure while listing, including one thrown by callback.a, lands in the
                    // outer catch, which reports null and the error.
                    String[] cameraIdList = ((CameraManager) cameraListSource.z).getCameraIdList();
                    // The list comes from cameraListSource.z cast to CameraManager. A null list
                    // throws NullPointerException here, which the outer catch reports like any
                    // other failure.
                    cameraIdList.getClass();
                    ArrayList arrayList = new ArrayList();
                    for (String cameraId : cameraIdList) {
                        d0.t_2 identifier = null;
                        try {
                            cameraId.getClass();
                            // Ids that A rejects with IllegalArgumentException are logged and
                            // skipped, and a null identifier is also skipped. Example: three
                            // system ids with one rejected give a list of two.
                            identifier = o.b_2.A(cameraId, null, null);
                        } catch (IllegalArgumentException e) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: ".concat(cameraId), e);
                        }
                        if (identifier != null) {
                            arrayList.add(identifier);
                        }
                    }
                    Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + arrayList);
                    // The source records the list before the callback sees it.
                    cameraListSource.c(arrayList, null);
                    // The completer gets the same filtered list that was just given to the source.
                    callback.set(arrayList);
                } catch (Exception e2) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e2);
                    cameraListSource.c(null, e2);
                    // The source and the completer receive the same exception object.
                    callback.setException(e2);
                }
                // Unit is returned on both paths, so a listing failure reaches callers only
                // through the completer.
                return Unit.INSTANCE;
            }
            case 2: {
                f2.b_2 registry = (f2.b_2) this.L$0;
                ResultKt.throwOnFailure(result);
                Iterable iterable = (List) this.captured;
                // A null list clears the whole registry; an empty list removes nothing.
                if (iterable != null) {
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        // A null name throws NullPointerException at this point; names earlier in
                        // the list have already been removed.
                        name.getClass();
                        f2.d key = new f2.d(name);
                        // registry.b() runs before every single removal, not once per loop.
                        registry.b();
                        registry.a.remove(key);
                    }
                } else {
                    registry.b();
                    registry.a.clear();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                boolean exceedsLimit;
                Iterable iterable2 = (List) this.captured;
                // Each element's p goes into one builder. A null captured list throws
                // NullPointerException at the iterator.
                g2_2 builder = new g2_2();
                Iterator iterator = iterable2.iterator();
                while (iterator.hasNext()) {
                    builder.a(((d0.k2_2) iterator.next()).p);
                }
                // True only when the range's upper bound is above 30: an upper bound of 60 gives
                // true, 30 gives false.
                if (((Number) builder.b().g.a().getUpper()).intValue() > 30) {
                    // The bound is read from the g range of builder.b() and compared after
                    // intValue().
                    exceedsLimit = true;
                } else {
                    exceedsLimit = false;
                }
                return Boolean.valueOf(exceedsLimit);
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                // An empty set leaves the controller untouched.
                if (!((Set) this.L$0).isEmpty()) {
                    z1 controller = (z1) this.captured;
                    Set set = (Set) this.L$0;
                    // The holder is built from the set with true. Its e and f values are read
                    // through getValue.
                    o.j0_2 holder = new o.j0_2(set, true);
                    h2_2 config = null;
                    // The config is read only when c() on e's value returns true; otherwise it
                    // stays null and mode keeps its default of 1.
                    if (((g2_2) holder.e.getValue()).c()) {
                        config = (h2_2) holder.f.getValue();
                    }
                    // mode stays 1 unless a config is present, it has a setting, and that setting
                    // is not -1.
                    int mode = 1;
                    if (config != null) {
                        j0.q0_2 setting = config.g;
                        if (setting != null) {
                            Integer num = null;
                            // Example: a setting c of 3 gives mode 3, and a c of -1 leaves mode at
                            // 1.
                            int settingValue = setting.c;
                            if (settingValue != -1) {
                                num = Integer.valueOf(settingValue);
                            }
                            if (num != null) {
                                mode = num.intValue();
                            }
                        }
                    }
                    boolean changed;
                    // Compare and set happen under controller.d; f() runs after the lock is
                    // released, and only when the value really changed.
                    synchronized (controller.d) {
                        changed = true;
                        if (controller.i != mode) {
                            controller.i = mode;
                        } else {
                            changed = false;
                        }
                    }
                    if (changed) {
                        // This branch only stores the new mode; nothing is submitted to a session
                        // here.
                        controller.f();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                z1 controller = (z1) this.L$0;
                // The id is read once, before the lock is taken. A newer request changes
                // controller.g, and the check below then drops this one.
                long requestId = ((Ref.LongRef) this.captured).element;
                q2_2 session = controller.e;
                if (session == null) {
                    // With no session, the error goes to controller.c and no request is built.
                    controller.c(new d0.n_2("Camera is not active."));
                } else {
                    boolean current = false;
                    synchronized (controller.d) {
                        // Only the request whose id still matches controller.g goes on; a stale
                        // one is dropped with no error.
                        if (requestId == controller.g) {
                            current = true;
                        }
                    }
                    if (current) {
                        int aeInput;
                        boolean aeFlag;
                        Integer aeExtra;
                        Integer afOverride;
                        int afPreference;
                        // All five fields are read in one locked block, so the request is built
                        // from one consistent set of values.
                        synchronized (controller.d) {
                            // aeInput, aeFlag and aeExtra are combined by controller.d into the AE
                            // mode. afPreference and afOverride decide the AF mode.
                            aeInput = controller.h;
                            afPreference = controller.i;
                            aeFlag = controller.j;
                            aeExtra = controller.k;
                            afOverride = controller.l;
                        }
                        // The AE mode is passed through a.a_2.n with the device metadata, and the
                        // request uses whatever n returns.
                        int aeMode = controller.d(aeInput, aeFlag, aeExtra);
                        int afMode;
                        if (afOverride == null) {
                            // With no override, the choice is CONTROL_AF_MODE_CONTINUOUS_VIDEO (3)
                            // when afPreference is 3, otherwise CONTINUOUS_PICTURE (4).
                            afMode = afPreference == 3 ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO : CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
                        } else {
                            afMode = afOverride.intValue();
                        }
                        Pair[] entries = new Pair[3];
                        entries[0] = new Pair(CaptureRequest.CONTROL_AE_MODE, a.a_2.n(controller.a_3.getMetadata(), aeMode));
                        CaptureRequest.Key key = CaptureRequest.CONTROL_AF_MODE;
                        CameraMetadata capabilities = controller.a_3.getMetadata();
                        // A null metadata object throws NullPointerException here, before any AF
                        // mode is chosen.
                        capabilities.getClass();
                        // fall back to a mode the device supports
                        if (!a.a_2.k(capabilities).contains(Integer.valueOf(afMode))) {
                            // Order of fallbacks: CONTINUOUS_PICTURE (4), then AUTO (1), then OFF
                            // (0).
                            if (a.a_2.k(capabilities).contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                                // Example: CONTINUOUS_VIDEO (3) is requested but the device lists
                                // only AUTO and OFF. The first check fails, so this branch is
                                // skipped and the next line picks AUTO (1).
                                afMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
                            } else {
                                afMode = a.a_2.k(capabilities).contains(CaptureRequest.CONTROL_AF_MODE_AUTO) ? CaptureRequest.CONTROL_AF_MODE_AUTO : CaptureRequest.CONTROL_AF_MODE_OFF;
                            }
                        }
                        // The AF entry holds the mode after fallback, not the one requested.
                        entries[1] = new Pair(key, Integer.valueOf(afMode));
                        CaptureRequest.Key awbKey = CaptureRequest.CONTROL_AWB_MODE;
                        CameraMetadata awbCapabilities = controller.a_3.getMetadata();
                        awbCapabilities.getClass();
                        // AWB is AUTO (1) if the device lists it, otherwise OFF (0).
                        entries[2] = new Pair(awbKey, Integer.valueOf(a.a_2.l(awbCapabilities).contains(CaptureRequest.CONTROL_AWB_MODE_AUTO) ? CaptureRequest.CONTROL_AWB_MODE_AUTO : CaptureRequest.CONTROL_AWB_MODE_OFF));
                        // The request map has exactly three keys: AE, AF and AWB mode.
                        Map request = MapsKt.mapOf(entries);
                        try {
                            // Submits the map with p2_2.DEFAULT and o2_2.b. The Deferred it
                            // returns is later cast to k1_2 to attach the completion handler.
                            Deferred<Object> future = session.c(request, p2_2.DEFAULT, o2_2.b);
                            List snapshot;
                            // The listener list is read under the same lock that guards the other
                            // controller fields.
                            synchronized (controller.d) {
                                // toList copies the listeners, so changes to controller.f after
                                // this point do not reach the o.w_2 handler attached next.
                                snapshot = CollectionsKt.toList(controller.f);
                            }
                            ((k1_2) future).L(new o.w_2(4, snapshot, controller));
                        } catch (Exception e3) {
                            // A failure to submit the request goes to the controller rather than
                            // being thrown.
                            controller.c(e3);
                        }
                    }
                }
                // Returns Unit on every path: no session, a stale id, success, or a submit
                // failure.
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                o.j0_2 holder = (o.j0_2) this.L$0;
                // captured's q must be non-null; getClass throws NullPointerException otherwise,
                // and holder.a is not called.
                j0.y0_2 state = ((j0.x0_2) this.captured).q;
                state.getClass();
                holder.a(state);
                return Unit.INSTANCE;
            }
            case 7:
                // Passes captured's a to B on the L$0 object.
                ResultKt.throwOnFailure(result);
                ((x.d) this.L$0).B(((w.c_2) this.captured).a);
                return Unit.INSTANCE;
            case 8: {
                ResultKt.throwOnFailure(result);
                Iterator iterator = ((x.a0_2) this.L$0).e.iterator();
                // Every element of e receives the same a value, in iteration order.
                while (iterator.hasNext()) {
                    ((m1_2) iterator.next()).B(((w.c_2) this.captured).a);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ResultKt.throwOnFailure(result);
                k2_2 controller = (k2_2) this.L$0;
                // Either input may be null. Each non-null one is handled on its own, with o()
                // called before signal.a(null).
                if (controller != null) {
                    controller.o();
                }
                w3_2 signal = (w3_2) this.captured;
                if (signal != null) {
                    signal.a(null);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ResultKt.throwOnFailure(result);
                String cameraId = (String) this.L$0;
                // The id is logged in the form that w.p_2.b gives it.
                Log.d("CXCP", "Initializing CameraDeviceSetupCompat for " + w.p_2.b(cameraId));
                x.z0_2 manager = (x.z0_2) this.captured;
                x.f1_2 errors = manager.c;
                // setup stays null on every handled failure, so callers of kind 10 must allow a
                // null result.
                Object setup = null;
                try {
                    // The provider comes from manager.l through getValue, so a failure to produce
                    // it is handled by the catch below.
                    y0.e_2 provider = (y0.e_2) manager.l.getValue();
                    ArrayList setups = new ArrayList();
                    y0.c_2 primary = provider.a;
                    if (primary != null) {
                        // If both sources are null, the setup is built from an empty list.
                        setups.add(new y0.b_2(primary.a, cameraId));
                    }
                    y0.c_2 secondary = provider.b;
                    if (secondary != null) {
                        try {
                            // Example: if the primary source is present and the secondary throws
                            // UnsupportedOperationException, the setup is built from a list of
                            // one.
                            setups.add(new y0.b_2(secondary.a, cameraId));
                        } catch (UnsupportedOperationException e) {
                            // the second source is optional
                        }
                    }
                    // Building the setup is the last step in the try, so any exception leaves
                    // setup null.
                    setup = new y0.a_2(setups);
                } catch (Exception e4) {
                    // Access errors are reported with true as the last argument, the listed
                    // runtime errors with 9 and false, IllegalStateException is only logged, and
                    // any other exception is rethrown.
                    if (!(e4 instanceof CameraAccessException)) {
                        if (!(e4 instanceof IllegalArgumentException) && !(e4 instanceof SecurityException) && !(e4 instanceof UnsupportedOperationException) && !(e4 instanceof NullPointerException)) {
                            if (e4 instanceof IllegalStateException) {
                                Log.d("CXCP", "Failed to execute call: Camera may be closed");
                            } else {
                                // Any exception type not listed leaves invokeSuspend as it was
                                // thrown.
                                throw e4;
                            }
                        } else {
                            Log.w("CXCP", "Failed to execute call: Unexpected exception: " + e4.getMessage());
                            errors.a(9, cameraId, false);
                        }
                    } else {
                        Log.w("CXCP", "Failed to execute call: Camera encountered an error: " + e4.getMessage());
                        CameraAccessException cameraAccessException = (CameraAccessException) e4;
                        // Example: a reason of CAMERA_IN_USE skips the first three tests and sets
                        // errorCode to 1, which is reported with true.
                        int reason = cameraAccessException.getReason();
                        // The starting value 3 is kept only for CAMERA_DISABLED, because no branch
                        // assigns it in that case.
                        int errorCode = 3;
                        // CameraAccessException reasons map to codes as follows: CAMERA_DISABLED
                        // (1) to 3, CAMERA_DISCONNECTED (2) to 6, CAMERA_ERROR (3) to 0,
                        // CAMERA_IN_USE (4) to 1, MAX_CAMERAS_IN_USE (5) to 2, anything else to
                        // 11.
                        if (reason != CameraAccessException.CAMERA_DISABLED) {
                            if (reason != CameraAccessException.CAMERA_DISCONNECTED) {
                                if (reason != CameraAccessException.CAMERA_ERROR) {
                                    if (reason != CameraAccessException.CAMERA_IN_USE) {
                                        if (reason != CameraAccessException.MAX_CAMERAS_IN_USE) {
                                            Log.w("CXCP", "Unexpected CameraAccessException: " + cameraAccessException);
                                            errorCode = 11;
                                        } else {
                                            errorCode = 2;
                                        }
                                    } else {
                                        errorCode = 1;
                                    }
                                } else {
                                    errorCode = 0;
                                }
                            } else {
                                errorCode = 6;
                            }
                        }
                        // Every CameraAccessException reaches this call once, whatever its reason.
                        errors.a(errorCode, cameraId, true);
                    }
                }
                // Returns either the built y0.a_2 or null.
                return setup;
            }
            case 11:
                ResultKt.throwOnFailure(result);
                // Kind 11 returns whatever d gives for the captured string, unchanged.
                return ((x.g1_2) this.L$0).d((String) this.captured);
            default: {
                ResultKt.throwOnFailure(result);
                Object item = this.L$0;
                i.c_2 holder = (i.c_2) this.captured;
                // The batch is holder.f, read on each run, so it is the same deque that holder.a
                // receives.
                ArrayDeque batch = (ArrayDeque) holder.f;
                // The triggering item enters the batch first, ahead of anything read from the
                // channel.
                batch.addLast(item);
                // The channel comes from holder.e; every read below goes to this same object.
                w8.h_2 channel = (w8.h_2) holder.e;
                // drain everything already queued into the batch
                while (true) {
                    // Example: item X triggers a run, and C yields A, B and then a w8.n_2. The
                    // batch becomes X, A, B and goes to holder.a once.
                    Object next = channel.C();
                    // The loop stops at the first w8.n_2 result; only then does the whole batch go
                    // to holder.a.
                    if (!(next instanceof w8.n_2)) {
                        // Each queued item is passed to w8.o_2.a before it is added.
                        w8.o_2.a(next);
                        batch.addLast(next);
                    } else {
                        // holder.a receives the deque itself, not a copy, so changes it makes are
                        // seen through holder.f.
                        Log.d("CXCP", "PruningProcessingQueue: Pruning " + batch);
                        ((Function1<Object, Object>) holder.a).invoke(batch);
                        // The loop leaves only through this return; it never ends on a count.
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }

    /**
     * This form leaves L$0 null until create assigns it.
     */
    public CameraWorker(Object second, Continuation<Object> continuation, int kind) {
        // create uses this form for kinds 0, 2 and 12, which set L$0 themselves.
        super(2, continuation);
        this.kind = kind;
        this.captured = second;
    }

    /**
     * create uses this form for kinds 1, 3 and 6 to 11, with both inputs taken from the current
     * instance.
     */
    public CameraWorker(Object first, Object second, Continuation<Object> continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.L$0 = first;
        this.captured = second;
    }
}
