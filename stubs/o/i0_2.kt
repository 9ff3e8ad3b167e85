// Stands in for camera-pipe's processing-queue select branch on the running job's onAwait (kind 5): the finished job is dropped from current.
package o

import kotlin.jvm.internal.Ref

class i0_2(private val current: Ref.ObjectRef<Any?>, completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(result: Any?): Any? {
        current.element = null
        return kotlin.Unit
    }
}
