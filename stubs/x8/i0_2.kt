// Stands in for kotlinx.coroutines.flow.SharingStarted.Companion: a is Eagerly, b is Lazily.
package x8

import kotlinx.coroutines.flow.SharingStarted

object i0_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly

    @JvmField
    val b: SharingStarted = SharingStarted.Lazily
}
