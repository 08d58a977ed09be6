// Stand-ins for Compose's text input types (obfuscated Q0): Session = TextInputSession, SessionHost =
// TextInputService (backend = its platformTextInputService, currentSession = _currentInputSession),
// SessionBackend = PlatformTextInputService (start/stop = startInput/stopInput).
package Q0

import java.util.concurrent.atomic.AtomicReference

class Session(val host: SessionHost, val backend: SessionBackend)

interface SessionBackend {
    fun start()
    fun stop()
}

class SessionHost(val backend: SessionBackend) {
    val currentSession = AtomicReference<Session?>(null)

    fun stopInput() = backend.stop()
}
