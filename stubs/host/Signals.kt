// Stands in for the unknown host's named signals: each assignment of a name is taken by one awaitAssignment.
package host

import kotlinx.coroutines.channels.Channel

class Signals {
    private val assignments = HashMap<String, Channel<Unit>>()

    private fun channel(name: String): Channel<Unit> =
        synchronized(assignments) { assignments.getOrPut(name) { Channel(Channel.UNLIMITED) } }

    suspend fun awaitAssignment(name: String) {
        channel(name).receive()
    }

    fun assign(name: String) {
        channel(name).trySend(Unit)
    }
}
