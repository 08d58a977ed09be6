package common

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R
import settings.PreferencesHolder

/**
 * Holds the remove-ads purchase (persisted) and the store packages, keyed by package identifier.
 * The remove-ads entitlement has the identifier of the remove-ads package.
 */
class PaymentsManager(val activity: MainActivity) : PreferencesHolder(activity) {
    /**
     * Read once at construction; later changes come through onCustomerInfoReceived.
     */
    var isPurchased: Boolean = prefs.getBoolean(PURCHASED_KEY, false)
    val packages = HashMap<String, Package>()

    /** A purchase or restore that carries the entitlement stores the purchase and drops the ads. */
    fun onCustomerInfoReceived(customerInfo: CustomerInfo) {
        // Checks active entitlements only; an info without it never clears an earlier purchase.
        if (customerInfo.entitlements.active.containsKey(activity.getString(R.string.remove_ads_package_id))) {
            isPurchased = true
            prefs.edit().putBoolean(PURCHASED_KEY, true).apply()
            // Rebuilds the footer after storing, so the ads go now rather than at the next launch.
            activity.setupFooter()
        }
    }

    fun onRestoreError(error: PurchasesError) {
        Log.w("RoadSignsUnitedStates", "Restore failed: ${error.message}")
    }

    companion object {
        const val PURCHASED_KEY = "isPurchased_SHARED_PREFERENCES_KEY"
    }
}
