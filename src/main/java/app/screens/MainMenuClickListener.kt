/*
 * Dispatches main-menu buttons by code after a shared click sound. Codes 0 to 2 open a game
 * fragment and add a banner, 3 opens the signs screen, and 4 opens settings. Codes 5 and 6
 * construct helper objects from the activity, and any other code starts the remove-ads purchase
 * through RevenueCat.
 */
package app.screens

import net.prirenia.roadsignsunitedstates.R
import android.os.Bundle
import android.view.View
import app.callbacks.ActionCallback
import app.game.TrueFalseGameFragment
import app.valririo.GuessImageFragment
import app.prompts.ActivityPrompt
import app.quiz.GuessNameFragment
import app.settings.SettingsFragment
import app.reference.SignsScreen
import androidx.fragment.app.Fragment
import billing.OfferingsCallback
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import net.prirenia.roadsignsunitedstates.MainMenuFragment

class MainMenuClickListener(
    val host: MainMenuFragment,
    val code: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val mainActivity = host.mainActivity
        // Every button plays the click once before its own action.
        mainActivity.device.playSound(1)

        when (code) {
            0 -> {
                mainActivity.showFragment(GuessNameFragment(), TransitionType.REPLACE, true)
                mainActivity.addBannerFragment()
            }
            1 -> {
                mainActivity.showFragment(GuessImageFragment(), TransitionType.REPLACE, true)
                mainActivity.addBannerFragment()
            }
            2 -> {
                mainActivity.showFragment(TrueFalseGameFragment(), TransitionType.REPLACE, true)
                mainActivity.addBannerFragment()
            }
            3 -> {
                Bundle().apply {
                    putBoolean("needToShowInterstitialAd", true)
                }.also {
                    // Unlike codes 0 to 2, this path hides the footer and calls
                    // removeFragmentsOfType for BannerAdFragment instead of adding a banner.
                    val statsFragment: Fragment = SignsScreen().also { fragment -> fragment.arguments = it }
                    mainActivity.showFragment(statsFragment, TransitionType.REPLACE, true)
                    mainActivity.setFooterVisibility(View.GONE)
                    mainActivity.removeFragmentsOfType(BannerAdFragment::class.java)
                }
            }
            4 -> {
                // Opening settings leaves banners and the footer as they are.
                mainActivity.showFragment(SettingsFragment(), TransitionType.REPLACE, true)
            }
            // Only the constructors run here; the created objects are not kept.
            5 -> ActionCallback(host.mainActivity)
            6 -> ActivityPrompt(host.mainActivity)
            else -> {
                val paymentsManager = host.mainActivity.paymentsManager
                val removeAdsSku = host.getString(R.string.remove_ads_package_id)
                val skuProductDetails = paymentsManager.packages

                // Looks up the remove-ads package by the id held in resources; the cast yields
                // null when the key is absent.
                val skuDetails = skuProductDetails[removeAdsSku] as Package?
                if (skuDetails != null) {
                    val purchaseParams = PurchaseParams.Builder(paymentsManager.activity, skuDetails).build()
                    Purchases.sharedInstance.purchase(purchaseParams, PurchaseResultHandler(paymentsManager, host))
                } else if (skuProductDetails.isEmpty()) {
                    // Reached only when no packages are held at all. A non-empty map that lacks
                    // the id falls through with no action.
                    Purchases.sharedInstance.getOfferings(OfferingsCallback(paymentsManager, 27))
                }
            }
        }
    }
}
