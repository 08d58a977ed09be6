package app.screens

import android.os.Bundle
import android.view.View
import app.callbacks.ActionCallback
import app.exam.ExamFragment
import app.practice.PracticeFragment
import app.prompts.ActivityPrompt
import app.quiz.GuessNameFragment
import app.settings.SettingsFragment
import app.stats.StatsFragment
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
        // Every button increments the counter once before its own action.
        mainActivity.getCurrencyManager().increment(1)

        when (code) {
            0 -> {
                val actFrag = host.mainActivity
                actFrag.showFragment(GuessNameFragment(), TransactionMode.REPLACE, true)
                actFrag.addBannerFragment()
            }
            1 -> {
                val actFrag = host.mainActivity
                actFrag.showFragment(PracticeFragment(), TransactionMode.REPLACE, true)
                actFrag.addBannerFragment()
            }
            2 -> {
                val actFrag = host.mainActivity
                actFrag.showFragment(ExamFragment(), TransactionMode.REPLACE, true)
                actFrag.addBannerFragment()
            }
            3 -> {
                Bundle().apply {
                    putBoolean("needToShowInterstitialAd", true)
                }.also {
                    // The stats screen gets a flag asking for an interstitial ad.
                    val statsFragment: G1.o_2 = StatsFragment().also { fragment -> fragment.J(it) }
                    val actFrag = host.mainActivity

                    actFrag.showFragment(statsFragment, TransactionMode.REPLACE, true)
                    // The banner is hidden and its fragment removed here, while the quiz, practice
                    // and exam screens add one.
                    actFrag.setBannerVisibility(8)
                    actFrag.removeFragmentsOfType(BannerAdFragment::class.java)
                }
            }
            4 -> {
                val actFrag = host.mainActivity
                actFrag.showFragment(SettingsFragment(), TransactionMode.REPLACE, true)
            }
            5 -> ActionCallback(host.mainActivity)
            6 -> ActivityPrompt(host.mainActivity)
            else -> {
                val paymentsManager = host.mainActivity.getPaymentsManager()
                val removeAdsSku = host.m(2131755306)
                val skuProductDetails = paymentsManager.packages

                // The ad-removal package is looked up by a string resource key.
                val skuDetails = skuProductDetails[removeAdsSku] as Package?
                if (skuDetails != null) {
                    val purchaseParams = PurchaseParams.Builder(paymentsManager.activity, skuDetails).build()
                    Purchases.sharedInstance.purchase(purchaseParams, PurchaseResultHandler(paymentsManager, host))
                } else if (skuProductDetails.isEmpty()) {
                    Purchases.sharedInstance.getOfferings(ActionCallback(paymentsManager, 27))
                }
            }
        }
    }
}
