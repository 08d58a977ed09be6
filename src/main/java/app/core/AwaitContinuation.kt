package app.core

import kotlinx.coroutines.suspendCancellableCoroutine

// Starts a new session on the owner's host and suspends until cancelled.
public suspend fun awaitContinuation(owner: Owner, scope: Scope): Nothing =
    suspendCancellableCoroutine { cont ->
        val host = owner.sessionHost
        val backend = host.backend
        // The backend is started before the session that wraps it is published.
        backend.start()
        val session = Q0.Session(host, backend)
        host.currentSession.set(session)
        // The continuation is never resumed, so cancellation is the only way out. This action runs
        // then.
        cont.invokeOnCancellation(B.CancelAction(4, scope, owner))
    }
