package jobs

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs one polling pass of the given poller.
internal fun pollStep(poller: Poller): suspend CoroutineScope.() -> Unit = {
    poller.poll()
}
