// Stands in for kotlinx.coroutines.flow.internal ThrowingCollector: emit throws q.
package x8

class q0_2(@JvmField val q: Throwable) : h_2 {
    override suspend fun emit(value: Any?) {
        throw q
    }
}
