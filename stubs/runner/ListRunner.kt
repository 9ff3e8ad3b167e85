// Stands in for a camera-pipe helper that runs a target over each item of a list.
package runner

import app.camera.coroutine.RunTarget

object ListRunner {
    @JvmStatic
    fun run(items: List<*>, target: RunTarget) {
        for (item in items) target.run(item)
    }
}
