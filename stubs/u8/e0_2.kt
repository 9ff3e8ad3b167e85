// Stands in for kotlinx.coroutines.Deferred as awaited from Kotlin (s is await).
package u8

import kotlinx.coroutines.Deferred

interface e0_2 : Deferred<Any?> {
    suspend fun s(): Any? = await()
}
