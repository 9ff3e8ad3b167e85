// Stand-in for a camera-pipe background loop run by a coroutine.
package workers

class BackgroundLoop(private val body: () -> Unit) {
    companion object {
        @JvmStatic
        fun runLoop(loop: BackgroundLoop) = loop.body()
    }
}
