// Stands in for androidx.window's awaitClose block (kind 1): removes the layout listener from the tracker's backend.
package e2

class b_2(private val kind: Int, private val tracker: j5.b_2, private val listener: a1.e0_2) : () -> Unit {
    override fun invoke() = (tracker.r as k5.a_2).a(listener)
}
