/*
 * Runs awaitContinuation in a coroutine and checks two things: it opens a session on the owner's
 * SessionHost that starts the backend, and cancellation stops the backend and disposes the scope.
 */
package app.core

import Q0.SessionBackend
import Q0.SessionHost
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class AwaitContinuationTest {
    @Test
    fun startsASessionAndClosesItWhenCancelled() {
        runBlocking {
            val calls = ArrayList<String>()
            val backend = object : SessionBackend {
                override fun start() { calls += "start" }
                override fun stop() { calls += "stop" }
            }
            val owner = Owner(SessionHost(backend))
            val scope = Scope()
            // UNDISPATCHED runs the coroutine at once up to its first suspension, so the session
            // already exists when the next line reads it.
            val job = launch(start = CoroutineStart.UNDISPATCHED) { awaitContinuation(owner, scope) }
            val session = owner.sessionHost.currentSession.get()!!
            assertTrue(session.host === owner.sessionHost && session.backend === backend && !scope.isDisposed)
            assertEquals(listOf("start"), calls)
            job.cancelAndJoin()
            assertTrue(scope.isDisposed)
            assertEquals(listOf("start", "stop"), calls)
        }
    }
}
