// Stand-in for a camera-pipe shared resource released a while after its last user.
package core

class SharedResource(val owner: Any) {
    val lock = Any()
    var released = false
    var useCount = 0
    var pending: Any? = null
}
