/*
 * Tests the remove-ads purchase against the Purchases shared instance, whose storeAnswersPaid flag
 * decides whether the store reports a payment. assertAdFree checks three things together: the
 * manager's purchased flag, the visibility of the remove-ads button and the footer height, which
 * is 30% of footerHeight when ads are removed. The tests cover a purchase that fails, a paid
 * purchase that lasts across restarts, and a restore after the local preferences are cleared.
 */
package common

import android.view.View
import android.widget.LinearLayout
import com.revenuecat.purchases.Purchases
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R
import net.prirenia.roadsignsunitedstates.startApp
import net.prirenia.roadsignsunitedstates.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    @After
    fun unpaidStore() {
        // Replaces the shared instance after every test, so a paid store set by one test does not
        // carry into the next.
        Purchases.sharedInstance = Purchases()
    }

    private fun MainActivity.footerHeight() = resources.getDimensionPixelSize(R.dimen.footerHeight)

    private fun assertAdFree(a: MainActivity, adFree: Boolean) {
        assertEquals(adFree, a.paymentsManager.isPurchased)
        assertEquals(if (adFree) View.GONE else View.VISIBLE, a.findViewById<View>(R.id.remove_ads_button).visibility)
        val full = a.footerHeight()
        // With a footerHeight of 101 px the ad-free footer is 30 px, because toInt drops the
        // fraction of 30.3.
        assertEquals(if (adFree) (full * 0.3).toInt() else full, a.footerFragmentContainerView.layoutParams.height)
    }

    @Test
    fun purchaseByDefaultFailsAndLeavesAds() {
        val a = startApp()
        assertTrue(a.paymentsManager.packages.containsKey(a.getString(R.string.remove_ads_package_id)))
        a.tap(R.id.remove_ads_button)
        assertAdFree(a, false)
        a.tap(R.id.research_button)
        // Opening settings and tapping its debug view asks the store for a restore; with the
        // default unpaid store nothing is found.
        a.tap(R.id.settings_debug_view)
        assertFalse(a.paymentsManager.isPurchased)
    }

    @Test
    fun paidPurchaseRemovesAdsAlsoAfterRestart() {
        Purchases.sharedInstance.storeAnswersPaid = true
        val a = startApp()
        a.tap(R.id.remove_ads_button)
        assertAdFree(a, true)
        val b = startApp()
        assertAdFree(b, true)
        b.tap(R.id.settings_button)
        // With ads removed the ad container either holds no views or is not present at all.
        assertEquals(0, b.findViewById<LinearLayout>(R.id.adViewContainer)?.childCount ?: 0)
    }

    @Test
    fun restoreOnNewInstallFindsTheBoughtEntitlement() {
        Purchases.sharedInstance.storeAnswersPaid = true
        // Buys once, then clears the payments preferences, so the next start knows of the purchase
        // only through the store.
        startApp().apply { tap(R.id.remove_ads_button) }.paymentsManager.prefs.edit().clear().commit()
        val a = startApp()
        // Before the restore the new start must still show ads.
        assertAdFree(a, false)
        a.tap(R.id.research_button)
        a.tap(R.id.settings_debug_view)
        assertTrue(a.paymentsManager.isPurchased)
        assertEquals((a.footerHeight() * 0.3).toInt(), a.footerFragmentContainerView.layoutParams.height)
        assertAdFree(startApp(), true)
    }
}
