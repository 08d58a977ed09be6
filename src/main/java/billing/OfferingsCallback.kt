package billing

import android.util.Log
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import common.PaymentsManager

/** Fills the payments manager's packages from the current offering; kind is a merge tag. */
class OfferingsCallback(val paymentsManager: PaymentsManager, val kind: Int) : ReceiveOfferingsCallback {
    override fun onReceived(offerings: Offerings) {
        // No current offering leaves packages untouched; a repeated identifier replaces the
        // earlier package.
        offerings.current?.availablePackages?.forEach { paymentsManager.packages[it.identifier] = it }
    }

    override fun onError(error: PurchasesError) {
        // Only logged; packages keep what they had.
        Log.w("RoadSignsUnitedStates", "Offerings failed: ${error.message}")
    }
}
