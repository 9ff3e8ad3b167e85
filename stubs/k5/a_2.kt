// Stands in for androidx.window's WindowBackend: b registers a layout-change listener for an activity, a removes it.
package k5

import android.app.Activity
import java.util.concurrent.Executor

interface a_2 {
    fun b(activity: Activity, executor: Executor, listener: a1.e0_2)

    fun a(listener: a1.e0_2)
}
