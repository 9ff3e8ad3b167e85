/*
 * One class that implements many unrelated callback interfaces, where the int tag chosen at
 * construction decides which role an instance plays and what the untyped delegate field holds.
 * Each method casts delegate to the object its role needs: a StreamConfigurationMap for camera
 * format queries, a ResultCallback or CallbackToFutureAdapter.Completer for future results, a
 * SurfaceRequest, a Provider, an event-stream target or a camera quirk. An instance should
 * therefore only receive the calls that belong to its own tag. A static helper also fetches or
 * creates an AES-GCM key in the Android key store.
 */
package app.util;

import android.content.Context;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;


import de.bridebex.app.MainActivity;

import j0.a2_2;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import io.flutter.plugin.common.EventChannel;
import io.flutter.view.TextureRegistry;
import kotlin.LazyKt;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.Logger;
import javax.inject.Provider;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.media3.extractor.SeekMap;

public class MultiHandler implements y5.b_2, TextureRegistry.SurfaceProducer.Callback, CallbackToFutureAdapter.Resolver, AsyncFunction, FutureCallback<Object>, Provider, EventChannel.StreamHandler, SeekMap {
    /**
     * Tag checked by the switch statements in the constructor, onSuccess, onFailure,
     * attachCompleter, onListen and onCancel to choose behaviour.
     */
    public final int type;
    /**
     * Role-specific object that every method casts to its own expected type; it stays null for the
     * (int, boolean) constructor until setDelegate fills it.
     */
    public Object delegate;

    public MultiHandler(int type) {
        this.type = type;
        // Tags 13 to 15 look up a camera quirk, so delegate is null when the quirk does not apply;
        // tag 27 gets a plain placeholder object.
        switch (type) {
            case 13: {
                a2_2 quirks = q.b_2.a;
                delegate = (CloseCameraDeviceOnCameraGraphCloseQuirk) q.b_2.a()
                        .b(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            }
            case 14: {
                a2_2 quirks = q.b_2.a;
                delegate = (SmallDisplaySizeQuirk) q.b_2.a().b(SmallDisplaySizeQuirk.class);
                return;
            }
            case 15:
                delegate = (LargeJpegImageQuirk) q0.a_2.a.b(LargeJpegImageQuirk.class);
                return;
            case 27:
                delegate = new Object();
                return;
            // Every other tag gets a lazy value built from a g1.c_2 that receives this instance,
            // so nothing is computed until the lazy value is first read.
            default: {
                g1.c_2 callback = new g1.c_2(this);
                delegate = LazyKt.lazy(callback);
                return;
            }
        }
    }

    /**
     * Leaves delegate null, so the instance is meant to be filled in later through setDelegate
     * before get is called.
     */
    public MultiHandler(int type, boolean flag) {
        this.type = type;
    }

    public MultiHandler(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    public MultiHandler(a2_2 quirks) {
        this.type = 16;
        this.delegate = (IncorrectJpegMetadataQuirk) quirks.b(IncorrectJpegMetadataQuirk.class);
    }

    public MultiHandler(Context context) {
        this.type = 25;
        // Stores the app-private shared preferences file under a fixed name; tag 25 marks this
        // role.
        this.delegate = context.getSharedPreferences("bridebex_secure_v1", Context.MODE_PRIVATE);
    }

    /**
     * Sets the provider only while the slot is still empty; a second call does not replace the
     * first provider and goes to g4.d.m() instead.
     */
    public static void setDelegate(MultiHandler handler, Provider delegate) {
        if ((Provider) handler.delegate == null) {
            handler.delegate = delegate;
            return;
        }
        g4.d.m();
    }

    public Integer[] getOutputFormats() {
        int[] output = null;
        try {
            // A null map makes every camera query here return null or zero instead of throwing.
            StreamConfigurationMap map = (StreamConfigurationMap) this.delegate;
            if (map != null) {
                output = map.getOutputFormats();
            }
        } catch (NullPointerException | IllegalArgumentException e){
            Logger.e("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
        }
        // Boxes each format into an Integer array of the same length, for example {256, 35}
        // becomes {256, 35} as Integer objects.
        if (output != null) {
            int length = output.length;
            Integer[] integerArray = new Integer[length];
            for (int index = 0; index < length; index++) integerArray[index] = output[index];
            return integerArray;
        }
        return null;
    }

    public Size[] getHighResolutionSizes(int imageFormat) {
        StreamConfigurationMap map = (StreamConfigurationMap)this.delegate;
        if (map != null) return map.getHighResolutionOutputSizes(imageFormat);
        return null;
    }

    public Size[] getOutputSizes(int imageFormat) {
        StreamConfigurationMap map = (StreamConfigurationMap)this.delegate;
        if (map != null) return map.getOutputSizes(imageFormat);
        return null;
    }

    public long getMinFrameDuration(int imageFormat, Size size) {
        // Fails at once on a null size, even when no map is present.
        size.getClass();
        StreamConfigurationMap map = (StreamConfigurationMap)this.delegate;
        if (map != null) return map.getOutputMinFrameDuration(imageFormat, size);
        // Zero stands for an unknown minimum frame duration when no map is held.
        return 0L;
    }

    public static u2.b_2 createUnsupported(d0.d licenseSourceProvider) {
        new i7.a_2(8);
        licenseSourceProvider.getClass();
        new HashMap<>();
        throw null;
    }

    public u2.c_2 getTarget() {
        return (u2.c_2)this.delegate;
    }

    public u2.h_2 getDefault(i2.a0_2 input) {
        input.b.getClass();
        input.b.getClass();
        return u2.h_2.a;
    }

    /**
     * Types 0 to 2 report to a ResultCallback. Any other type completes the CallbackToFutureAdapter.Completer held in
     * delegate.
     */
    @Override
    public void onSuccess(Object result) {
        switch (this.type){
            case 0: {
                ResultHelper.success((d0.k0) result, (ResultCallback)this.delegate);
                return;
            }
            case 1: {
                Void ignored = (Void) result;
                ResultHelper.success(null, (ResultCallback)this.delegate);
                return;
            }
            case 2: {
                // The Integer result is widened to long before it is reported.
                ResultHelper.success(((Integer) result).longValue(), (ResultCallback)this.delegate);
                return;
            }
            default: {
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.delegate;
                // If setting the value throws, the same completer is failed with that error, so
                // the future is still completed.
                try {
                    completer.set(result);
                } catch (Throwable error) {
                    completer.setException(error);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        ResultCallback callback;
        switch (this.type){
            case 0: {
                callback = (ResultCallback)this.delegate;
                // For tags 0 and 2 an error of type d0.n_2 is reported as a success with a null
                // value; any other error is reported as a failure.
                if (error instanceof d0.n_2) {
                    ResultHelper.success(null, callback);
                } else {
                    ResultHelper.failure(error, callback);
                }
                break;
            }
            case 1: {
                ResultHelper.failure(error, (ResultCallback)this.delegate);
                break;
            }
            case 2: {
                callback = (ResultCallback)this.delegate;
                if (error instanceof d0.n_2) {
                    ResultHelper.success(null, callback);
                } else {
                    ResultHelper.failure(error, callback);
                }
                break;
            }
            default: {
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.delegate;
                completer.setException(error);
                break;
            }
        }
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        return Futures.immediateFuture(((androidx.arch.core.util.Function) this.delegate).apply(input));
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Tag 5 binds the completer to an o0.d chain; every other tag binds it to an o0.k_2 list
        // future, and the returned string only labels the future.
        switch (this.type) {
            case 5: {
                o0.d chain = (o0.d) this.delegate;
                // The condition passed with the message requires that no completer has been
                // attached yet, as the field is written just after.
                t.v_2.g("The result can only set once!", chain.r == null);
                chain.r = completer;
                return "FutureChain[" + chain + "]";
            }
            default: {
                o0.k_2 listFuture = (o0.k_2) this.delegate;
                t.v_2.g("The result can only set once!", listFuture.v == null);
                listFuture.v = completer;
                return "ListFuture[" + this + "]";
            }
        }
    }

    @Override
    public long c(long latencyUs) {
        return 0L;
    }

    @Override
    public long y(long clockOffsetMs) {
        return 1L;
    }

    @Override
    public long f(long newOutputPositionUs, long oldOutputPositionUs) {
        return oldOutputPositionUs;
    }

    @Override
    public long v() {
        return 0L;
    }

    @Override
    public long o(long newOutputPositionUs, long positionUs) {
        return -9223372036854775807L;
    }

    @Override
    public long d(long audioTrackPositionUs, long systemTimeUs) {
        return 0L;
    }

    @Override
    public long k(long targetPositionUs, long trackOutputStartPositionUs) {
        return 0L;
    }

    @Override
    public long A(long playoutPositionUs, long outputPlayingPositionUs) {
        return 1L;
    }

    public int getType() {
        return 1;
    }

    public u2.i_2 createEmpty() {
        return null;
    }

    public UUID getCryptoUuid() {
        return i2.g_2.a;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public void onSurfaceAvailable() {
    }

    // Scans the JPEG segments up to the start-of-scan marker, then looks for the end-of-image
    // marker and returns the offset just past it; otherwise the full length.
    public int findJpegEnd(byte[] imageBytes) {
        // Trimming is only attempted when the quirk object exists and either the device is a
        // listed Samsung model, the quirk's e() check holds, or the image is larger than ten
        // million bytes; otherwise the full length is kept.
        if ((LargeJpegImageQuirk) this.delegate != null && (
                "Samsung".equalsIgnoreCase(Build.BRAND) &&
                        LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))
                || LargeJpegImageQuirk.e()
                || imageBytes.length > 10_000_000)){
            int offset, end = -1;
            // Starts after the two-byte start-of-image marker and walks segments while each begins
            // with 0xFF, jumping by the big-endian length plus the two marker bytes; for example
            // length bytes 0x00 0x10 at offset 2 move the next segment to 2 + 16 + 2 = 20.
            for(offset = 2; offset + 4 <= imageBytes.length && imageBytes[offset] == (byte)0xFF; offset += ((imageBytes[offset + 2] & 255) << 8 | imageBytes[offset + 3] & 255) + 2){
                // Marker 0xDA begins the scan data, whose length field does not cover the
                // compressed image, so a byte search replaces the segment walk from here.
                if((imageBytes[offset + 1] & 255) == 218){
                    for(int scan = offset + 2; scan + 2 <= imageBytes.length; scan++){
                        // The first 0xFF 0xD9 pair ends the image; the returned offset includes
                        // both bytes, so an end marker at index 998 gives 1000.
                        if((imageBytes[scan] & 255) == 255 && (imageBytes[scan + 1] & 255) == 217){
                            end = scan + 2;
                            break;
                        }
                    }
                    // Stops the segment walk after the scan search whether or not an end marker
                    // was found.
                    break;
                }
            }

            if(end != -1) return end;
        }

        // Also reached when no end marker was found or a segment did not start with 0xFF.
        return imageBytes.length;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        return (SeekMap.SeekPoints)this.delegate;
    }

    @Override
    public Object get() {
        Provider provider = (Provider)this.delegate;
        if (provider != null) return provider.get();
        // Without a provider set through setDelegate, g4.d.m() is called and null is returned.
        g4.d.m();
        return null;
    }

    public void onSinkError(Exception audioSinkError) {
        l2.a_2.f("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        l3.f0_2 eventDispatcher = ((r2.j0_2)this.delegate).X0;
        Handler handler = eventDispatcher.a;
        // Without a handler the error is only logged; with one, listeners are told on that
        // handler's thread.
        if (handler != null) handler.post(new r2.n_2(eventDispatcher, audioSinkError, 8));
    }

    public void onSinkChanged(f3.j0_2 sinkAudioRendererEventListener) {
    }

    public void onSinkAttached(f3.j0_2 sinkAudioRendererEventListener) {
    }

    @Override
    public void onSurfaceCleanup() {
        SurfaceRequest surfaceRequest = (SurfaceRequest)this.delegate;
        // Declines the request first, then completes the recreation completer with null so
        // anything waiting on surface recreation can proceed.
        surfaceRequest.willNotProvideSurface();
        surfaceRequest.surfaceRecreationCompleter.set(null);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink sink) {
        switch (this.type){
            case 21: {
                // Wraps the sink in a new tag-22 handler, so the target receives a MultiHandler
                // rather than the raw sink, then calls I() on the target.
                MultiHandler handler = new MultiHandler(22, sink);
                i7.a_2 target = ((s7.a0_2)this.delegate).a;
                target.r = handler;
                target.I();
                return;
            }
            default: {
                MainActivity activity = (MainActivity)this.delegate;
                // Any other tag routes events from the update downloader straight into the sink;
                // onCancel clears it again.
                activity.getUpdateDownloader().eventSink = sink;
                return;
            }
        }
    }

    @Override
    public void onCancel(Object arguments) {
        switch (this.type) {
            case 21: {
                i7.a_2 target = ((s7.a0_2) this.delegate).a;
                // Clearing the stored handler before calling I() mirrors onListen, so the target
                // sees that no listener is attached.
                target.r = null;
                target.I();
                return;
            }
            default: {
                MainActivity activity = (MainActivity) this.delegate;
                activity.getUpdateDownloader().eventSink = null;
                return;
            }
        }
    }

    public static SecretKey getOrCreateSecretKey() throws
            IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // The Android key store needs no stream or password, so load is called with null.
        ks.load(null);

        Key existing = ks.getKey("bridebex_local_aes_v1", null);
        // Reuses a secret key already stored under the alias, so repeated calls return the same
        // key instead of making a new one.
        if (existing instanceof SecretKey) return (SecretKey) existing;

        KeyGenerator kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The generated key lives in the Android key store under the same alias, is limited to
        // encryption and decryption in GCM mode without padding, and requires the key store to
        // choose a random IV for each encryption.
        kg.init(new KeyGenParameterSpec.Builder(
                "bridebex_local_aes_v1",
                KeyProperties.PURPOSE_ENCRYPT |
                        KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(true)
                .build());

        return kg.generateKey();
    }
}
