package app.activity

/** Dispatches back presses to callbacks, else to its fallback: androidx OnBackPressedDispatcher. */
typealias StartupGate = androidx.activity.OnBackPressedDispatcher
