// Stand-in name for kotlin.coroutines.intrinsics COROUTINE_SUSPENDED (the same object Kotlin code returns).
package intrinsics;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {}
}
