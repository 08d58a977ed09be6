// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases.Purchases.sharedInstance):
// getOfferings, purchase and restorePurchases against a local store. The store answers unpaid
// (a purchase ends in a billing-unavailable error, restore finds nothing owned); only a test's
// own call (storeAnswersPaid = true) makes it accept purchases.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import app.core.AppServiceHub
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction

class Purchases {
    var storeAnswersPaid = false
    /** Products the store account owns; restore reports them as entitlements. */
    val ownedProducts = HashSet<String>()
    /** The store hands its purchase answers to the app's PurchasesUpdatedListener. */
    var purchasesUpdatedListener: w2.s_2 = AppServiceHub(21)
    private val handler = Handler(Looper.getMainLooper())

    /** The offering as set up for the app: one package, the remove-ads one. */
    fun getOfferings(callback: ReceiveOfferingsCallback) {
        handler.post {
            callback.onReceived(Offerings(Offering(listOf(Package("remove_ads")))))
        }
    }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        PurchasesOrchestrator.pendingCallback = callback
        val productId = purchaseParams.packageToPurchase.identifier
        handler.post {
            if (storeAnswersPaid) {
                val transaction = StoreTransaction(listOf(productId))
                purchasesUpdatedListener.onPurchasesUpdated(w2.i(0, "OK"), listOf(transaction))
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(w2.i(3, "Billing is unavailable."), null)
            }
        }
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        handler.post { callback.onReceived(CustomerInfo.of(ownedProducts)) }
    }

    companion object {
        @JvmStatic
        var sharedInstance = Purchases()
    }
}
