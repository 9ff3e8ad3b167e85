// Stand-in for the camera plugin's instance-manager API companion: its codec, made on first use.
package util;

import app.util.PigeonCodec;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import x7.b_2;
import x7.h_2;

public final class InstanceManagerDefaults {
    public static final b_2 codec = new h_2(LazyKt.lazy((Function0<Object>) () -> new PigeonCodec(0)));
}
