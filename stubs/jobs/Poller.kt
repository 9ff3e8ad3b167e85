// Stands in for the unknown library's poller that pollStep drives.
package jobs

interface Poller {
    suspend fun poll()
}
