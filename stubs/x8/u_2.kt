// Stands in for a static holder the sharing coroutine reads (its value is not used).
package x8

object u_2 {
    @JvmField
    val a: Any = Any()
}
