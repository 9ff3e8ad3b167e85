/*
 * Tests DelayScheduler, which waits on the "ready" name of a shared Signals: waitFor(ms) gives
 * true when that name is assigned within the timeout and false otherwise. Each test closes the
 * scheduler at its end.
 */
package jobs

import dispatch.DispatcherSource
import host.ScopeOwner
import host.Signals
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DelaySchedulerTest {
    private val signals = Signals()
    private val scheduler = DelayScheduler(ScopeOwner(DispatcherSource(Dispatchers.Default), Job(), signals), "ready")

    @Test
    fun signalReleasesEveryWaiter() = runBlocking {
        // Unconfined runs each async body at once up to its first suspension, so all three waits
        // are registered before the signal is assigned.
        val waits = List(3) { async(Dispatchers.Unconfined) { scheduler.waitFor(5_000) } }
        signals.assign("ready")
        assertEquals(listOf(true, true, true), waits.awaitAll())
        scheduler.close()
    }

    @Test
    fun waitWithoutSignalEndsFalse() = runBlocking {
        assertFalse(scheduler.waitFor(50))
        // Zero is accepted as a timeout and also gives false.
        assertFalse(scheduler.waitFor(0))
        scheduler.close()
    }

    @Test
    fun waiterAddedWhileReleasingGetsTheNextSignal() = runBlocking {
        val firstDone = CompletableDeferred<Boolean>()
        // Runs inside the release of the first signal, so its second gate is added while the
        // scheduler is still going through the gates.
        val second = async(Dispatchers.Unconfined) {
            val first = scheduler.waitFor(5_000)
            // UNDISPATCHED registers this wait before firstDone completes, while the first signal
            // is still being handled.
            val next = async(start = CoroutineStart.UNDISPATCHED) { scheduler.waitFor(2_000) }
            firstDone.complete(first)
            next.await()
        }
        signals.assign("ready")
        assertTrue(firstDone.await())
        signals.assign("ready")
        assertTrue(second.await())
        scheduler.close()
    }
}
