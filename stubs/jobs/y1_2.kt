// Stands in for the camera-pipe/kotlinx merged predicate lambda; kind 1 (the only one built) tests that a subscription count is above 0.
package jobs

class y1_2(arity: Int, completion: Any?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(count: Any?): Boolean = (count as Int) > 0
}
