// Stand-in for Kotlin's error(message + value) as camera-pipe calls it.
package errors

fun failWith(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
