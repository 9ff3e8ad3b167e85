/*
 * Bundles several small unrelated callbacks behind one class, with the kind field choosing the
 * branch in apply and b. b acts as a container factory, apply extracts or converts values for
 * kinds 21 to 26 plus a default, evaluate always rejects, and accept only null-checks an item's b
 * field. The static helpers build a message by joining a prefix with their arguments and then
 * throw, so none of them returns normally.
 */
package app.camera.pipeline;

import android.os.Build;

import d0.k2_2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

// The kind value selects which behaviour an instance provides.
public final class GenericDispatcher implements Id3Decoder.FramePredicate, b6.p_2, androidx.arch.core.util.Function, com.google.common.base.Function<Object, Object>, Consumer<Object> {
    public final int kind;

    public GenericDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 22, which no apply case names, so apply takes the default branch and returns
     * the input's c field.
     */
    public GenericDispatcher(k2_2 videoEncoderConfig) {
        this.kind = 22;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    @Override
    public void accept(Object entry) {
        f3.b1_2 item = (f3.b1_2) entry;
        item.b.getClass();
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 21:
                List result = (List) input;
                d0.b1_2 defaultValue = d0.d1_2.C;
                return null;
            case 23:
                return u5.j0_2.n(((g3.i_2) input).q);
            case 25:
                n3.o_2 context = (n3.o_2) input;
                return context.getClass().getSimpleName();
            case 26:
                // The nested dispatcher of kind 28 also falls to the default branch, reading the c
                // field of an i2.u0_2.
                return u5.j0_2.j(u5.q_2.u(((f3.b0_2) input).n().b, new GenericDispatcher(28)));
            default:
                return ((i2.u0_2) input).c;
        }
    }

    /**
     * Each call returns a new empty container, so callers never share one; kinds outside 10 to 17
     * get a TreeMap.
     */
    @Override
    public Object b() {
        switch (kind) {
            case 10:
                return new LinkedHashMap();
            case 11:
                return new b6.o_2(true);
            case 12:
                return new TreeSet();
            case 13:
                return new LinkedHashSet();
            case 14:
                return new ArrayDeque();
            case 15:
                return new ArrayList();
            case 16:
                return new ConcurrentSkipListMap();
            case 17:
                return new ConcurrentHashMap();
            default:
                return new TreeMap();
        }
    }

    public static void throwAssertion(Object detail, String prefix) {
        throw new AssertionError(new StringBuilder(prefix).append(detail).toString());
    }

    public static void throwAssertionWithDetails(String prefix, Object arg1, Object arg2) {
        throw new AssertionError(new StringBuilder(prefix).append(arg1).append(arg2).toString());
    }

    public static void throwIllegalState(String prefix, Object arg1, Object arg2, Object arg3, Object arg4) {
        throw new IllegalStateException(new StringBuilder(prefix).append(arg1).append(arg2).append(arg3).append(arg4).toString());
    }

    /**
     * Appends to the caller's builder, so that builder is left changed.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder sb, Object arg1, Object arg2) {
        sb.append(arg1);
        sb.append(arg2);
        throw new IllegalStateException(sb.toString().toString());
    }

    /**
     * Calls toString on the detail, so a null detail raises NullPointerException instead of
     * z5.h_2; the other helpers append null as text.
     */
    public static void throwWrapped(Object detail, String prefix) {
        throw new z5.h_2(new StringBuilder(prefix).append(detail.toString()).toString());
    }

    public static void throwIllegalStateMessage(String prefix, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(prefix).append(arg1).append(arg2).toString());
    }

    public static void throwIllegalStateSuffixed(Object detail, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(detail).toString().toString());
    }

    public static void throwIoException(Object detail, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(detail).toString());
    }

    /**
     * Build.SOC_MODEL exists from API level 31, so callers must check the SDK level before calling
     * this.
     */
    public static String getSocModel() {
        return Build.SOC_MODEL;
    }
}
