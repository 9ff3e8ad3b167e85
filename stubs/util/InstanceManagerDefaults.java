// Stand-in for the camera plugin's instance-manager API companion: its codec, made on first use.
package util;

import app.util.PigeonCodec;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;


public final class InstanceManagerDefaults {
    public static final Lazy codec = LazyKt.lazy((Function0<Object>) () -> new PigeonCodec(0));
}
