// Stands in for androidx.window's executor for layout callbacks (kind 1): runs each command on the calling thread.
package l3

import java.util.concurrent.Executor

class a_2(private val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
