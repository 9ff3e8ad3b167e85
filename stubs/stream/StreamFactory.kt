// Stand-in for kotlinx.coroutines.flow MutableStateFlow(value), seen under the data-store cache's name.
package stream

import kotlinx.coroutines.flow.MutableStateFlow

object StreamFactory {
    @JvmStatic
    fun create(initial: Any?): MutableValueStream = Stream(MutableStateFlow(initial))

    private class Stream(flow: MutableStateFlow<Any?>) : MutableValueStream, MutableStateFlow<Any?> by flow
}
