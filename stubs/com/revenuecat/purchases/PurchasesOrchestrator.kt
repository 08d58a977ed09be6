// Stand-in for RevenueCat's PurchasesOrchestrator (its obfuscated static a is the store's
// purchases-updated hand-on): turns the store's answer into the pending purchase's result.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction

object PurchasesOrchestrator {
    var pendingCallback: PurchaseCallback? = null

    @JvmStatic
    fun a(result: w2.i, list: List<*>?) {
        val callback = pendingCallback ?: return
        pendingCallback = null
        if (result.responseCode == 0 && !list.isNullOrEmpty()) {
            val transaction = list.first() as StoreTransaction
            val owned = Purchases.sharedInstance.ownedProducts
            owned.addAll(transaction.productIds)
            callback.onCompleted(transaction, CustomerInfo.of(owned))
        } else {
            val cancelled = result.responseCode == 1
            // All other failures give StoreProblemError, unlike RevenueCat's per-code mapping.
            val code = if (cancelled) PurchasesErrorCode.PurchaseCancelledError else PurchasesErrorCode.StoreProblemError
            callback.onError(PurchasesError(code, result.debugMessage), cancelled)
        }
    }
}
