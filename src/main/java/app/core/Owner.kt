package app.core

import Q0.SessionHost

/** The platform text input session that [awaitContinuation] starts input for on [sessionHost]. */
class Owner(val sessionHost: SessionHost)
