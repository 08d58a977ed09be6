/*
 * Routes activity results to callbacks by string key. register gives each key a unique request
 * code, kept in two mirror maps, and stores its callback and contract. onActivityResult looks the
 * code back up to find the key. If that key has a callback and is in launchedKeys, the result is
 * parsed and delivered at once. Otherwise it is parked as a PendingResult in storedResults until
 * register is called for that key again.
 */
package app.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.base.BaseActivity
import app.contract.ResultContract
import app.launch.ResultLauncher
import app.result.CallbackContractPair
import app.result.PendingResult
import app.result.RequestCodeRange
import app.result.ResultCallback

class ActivityResultRegistry(internal val activity: BaseActivity) {

    private val requestCodeToKey: MutableMap<Int, String> = LinkedHashMap()
    internal val keyToRequestCode: MutableMap<String, Int> = LinkedHashMap()
    private val registeredKeys: MutableMap<String, Any?> = LinkedHashMap()

    @Transient private val callbacks: MutableMap<String, CallbackContractPair> = LinkedHashMap()

    internal val launchedKeys: MutableList<String> = ArrayList()
    private val pendingResults: MutableMap<String, Any?> = LinkedHashMap()
    private val storedResults = Bundle()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // An unknown request code returns false, so the caller can handle the result itself.
        val key = requestCodeToKey[requestCode] ?: return false
        val pair = callbacks[key]
        // Delivery needs both a callback and a prior launch. The key is dropped from launchedKeys
        // afterwards, so a second result for it is stored instead.
        if (pair?.callback != null && key in launchedKeys) {
            pair.callback.onResult(pair.contract.parseResult(data, resultCode))
            launchedKeys.remove(key)
            return true
        } else {
            pendingResults.remove(key)
            val result = PendingResult(data, resultCode)
            // Only the raw Intent and result code are kept; parsing waits for the contract passed
            // to the next register.
            storedResults.putParcelable(key, result)
            return true
        }
    }

    /**
     * Registers [callback] for [key]. Flushes any pending result (stored in the
     * Bundle or in our in-memory map) immediately to the callback.
     */
    fun register(
        key: String,
        contract: ResultContract,
        callback: ResultCallback
    ): ResultLauncher {
        // A key that is already mapped keeps its code, so registering again reuses it.
        if (keyToRequestCode[key] == null) {
            val nextCode = generateSequence(RequestCodeRange)
                .first { it !in requestCodeToKey }
            requestCodeToKey[nextCode] = key
            keyToRequestCode[key] = nextCode
        }
        callbacks[key] = CallbackContractPair(callback, contract)
        // If a result is pending for this key, deliver it now.
        if (pendingResults.containsKey(key)) {
            val value = pendingResults[key]
            pendingResults.remove(key)
            callback.onResult(value)
        }
        // Also check the stored Bundle for a result
        val bundleResult = if (Build.VERSION.SDK_INT >= 34) {
            BackDispatchCompat.getParcelable(storedResults, key)
        } else {
            @Suppress("DEPRECATION")
            storedResults.getParcelable<Parcelable>(key) as? PendingResult
        }
        // The entry is removed before delivery, so a stored result reaches a callback only once.
        if (bundleResult != null) {
            storedResults.remove(key)
            callback.onResult(
                contract.parseResult(bundleResult.data, bundleResult.resultCode)
            )
        }
        return ResultLauncher(this, key, contract)
    }
}
