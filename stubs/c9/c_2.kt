// Stands in for kotlinx.coroutines.selects.SelectImplementation: f registers a clause, c and d select (v reads its state).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package c9

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.SelectImplementation

class c_2(context: CoroutineContext) : SelectImplementation<Any?>(context) {
    fun f(clause: SelectClause1<Any?>, block: Any?) = clause(block as suspend (Any?) -> Any?)

    // The real doSelect itself takes the fast path when a clause was selected during registration.
    fun c(continuation: Continuation<Any?>): Any? = suspend { doSelect() }.startCoroutineUninterceptedOrReturn(continuation)

    fun d(continuation: Continuation<Any?>): Any? = suspend { doSelect() }.startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        @JvmField
        val v = State
    }

    object State {
        private val field = SelectImplementation::class.java.getDeclaredField("state\$volatile").apply { isAccessible = true }

        fun get(select: Any?): Any? = field.get(select)
    }
}
