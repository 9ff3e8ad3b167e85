/*
 * Checks that invoking the step from pollStep on a coroutine scope calls the poller's poll exactly
 * once.
 */
package jobs

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PollStepTest {
    @Test
    fun stepPollsOnce() = runBlocking {
        var polls = 0
        val poller = object : Poller {
            override suspend fun poll() {
                polls++
            }
        }
        pollStep(poller).invoke(this)
        assertEquals(1, polls)
    }
}
