package app.launch

import app.activity.ActivityResultRegistry
import app.contract.ResultContract

/** Starts the request registered under [key]; its result comes back through [registry]. */
class ResultLauncher(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val contract: ResultContract
) {
    fun launch(input: Any?) {
        // Throws NoSuchElementException when the key was never registered with the registry.
        val requestCode = registry.keyToRequestCode.getValue(key)
        // Marked launched before the activity starts.
        registry.launchedKeys.add(key)
        @Suppress("DEPRECATION")
        registry.activity.startActivityForResult(contract.createIntent(registry.activity, input), requestCode)
    }
}
