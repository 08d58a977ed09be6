/*
 * Callback given to the store purchase flow. On success the customer info goes to PaymentsManager
 * first, then the menu is asked to update its remove-ads button. On error or cancel only a warning
 * is logged.
 */
package app.screens

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import common.PaymentsManager
import net.prirenia.roadsignsunitedstates.MainMenuFragment

/** Answer of the remove-ads purchase: records it and hides the menu's remove-ads button. */
class PurchaseResultHandler(val paymentsManager: PaymentsManager, val host: MainMenuFragment) : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        // The manager records an active remove-ads entitlement before the menu checks whether to
        // hide the button.
        paymentsManager.onCustomerInfoReceived(customerInfo)
        host.hideRemoveAdsIfPurchased()
    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        // A cancel by the user also ends here; nothing changes, so the remove-ads button stays.
        Log.w("RoadSignsUnitedStates", "Purchase failed: ${error.message}")
    }
}
