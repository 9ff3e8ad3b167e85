// Stands in for androidx.window's layout-info listener inside callbackFlow (kind 2): each value goes to the producer channel.
@file:Suppress("UNCHECKED_CAST")

package a1

import java.util.function.Consumer
import kotlinx.coroutines.channels.SendChannel

class e0_2(private val kind: Int, private val producer: Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        (producer as SendChannel<Any?>).trySend(value)
    }
}
