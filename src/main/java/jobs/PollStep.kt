package jobs

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs one polling pass of the given poller.
internal fun pollStep(owner: Poller): suspend CoroutineScope.() -> Unit = {
    owner.poll()
}
