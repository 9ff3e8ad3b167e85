// Stands in for camera-pipe's graph state, its feature-combination query and format names.
package graph

import java.util.concurrent.atomic.AtomicReference

class GraphState(@JvmField val session: GraphSession) {
    @JvmField val lock = Any()
    @JvmField var closed = false
}

class GraphSession(@JvmField val current: AtomicReference<Any?>)

interface FeatureQuery {
    fun evaluate(config: Any?): Any?
}

class QueryResult(@JvmField val status: Int)

object FormatNames {
    @JvmStatic
    fun describe(format: Int): String = "0x" + Integer.toHexString(format)
}
