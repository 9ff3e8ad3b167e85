// Stands in for camera-pipe's processing-queue select branch on the running job's onAwait (kind 5): the finished job is dropped from current.
package o

class i0_2(private val current: m8.p_2, completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(result: Any?): Any? {
        current.q = null
        return kotlin.Unit
    }
}
