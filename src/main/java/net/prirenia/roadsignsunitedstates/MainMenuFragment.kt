/*
 * Builds the main menu and, each time its view is created, clears the activity back to a menu
 * state: offerings are requested if none are cached, the result, game and reference fragments are
 * removed, and the footer is shown. Each button then gets a MainMenuClickListener carrying its
 * action index. The remove-ads button is hidden for buyers. The fragment must be hosted by
 * MainActivity, whose managers it uses throughout.
 */
package net.prirenia.roadsignsunitedstates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import billing.OfferingsCallback
import com.revenuecat.purchases.Purchases
import app.screens.MainMenuClickListener
import app.reference.ReferenceBookFragment
import app.game.TrueFalseGameFragment
import app.quiz.GuessNameFragment
import app.valririo.GuessImageFragment
import app.quiz2.ResultFragment
import app.reference.SignsScreen

class MainMenuFragment : Fragment() {
    lateinit var mainActivity: MainActivity
    lateinit var removeAdsButton: LinearLayout
    /**
     * Only ever hides the button; nothing here makes it visible again.
     */
    fun hideRemoveAdsIfPurchased() {
        if(mainActivity.paymentsManager.isPurchased)
            removeAdsButton.visibility = View.GONE
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentView: View = inflater.inflate(R.layout.main_menu_fragment, container, false)
        // The cast throws if the host is not MainActivity, and it must run before any use of
        // mainActivity below.
        mainActivity = activity as MainActivity
        val paymentsManager = mainActivity.paymentsManager
        // Offerings are fetched only while no packages are cached; the callback receives
        // paymentsManager.
        if (paymentsManager.packages.isEmpty())
            Purchases.sharedInstance.getOfferings(OfferingsCallback(paymentsManager, 27))
        mainActivity.currencyManager.balanceView = null
        // Each removal is its own asynchronous commit, so these screens may still be attached
        // while this view is being built.
        mainActivity.removeFragmentsOfType(ResultFragment::class.java)
        listOf(GuessNameFragment::class.java, GuessImageFragment::class.java, TrueFalseGameFragment::class.java).forEach(mainActivity::removeFragmentsOfType)
        mainActivity.removeFragmentsOfType(SignsScreen::class.java)
        mainActivity.removeFragmentsOfType(ReferenceBookFragment::class.java)
        mainActivity.setFooterVisibility(View.VISIBLE)
        fragmentView.run {
            // The second argument picks the action for each button, 0 to 7 in layout order; it
            // must stay in step with MainMenuClickListener.
            findViewById<View>(R.id.settings_button).setOnClickListener(MainMenuClickListener(this@MainMenuFragment, 0))
            findViewById<View>(R.id.offers_button).setOnClickListener(MainMenuClickListener(this@MainMenuFragment, 1))
            findViewById<View>(R.id.quiz_button).setOnClickListener(MainMenuClickListener(this@MainMenuFragment, 2))
            findViewById<View>(R.id.level_button).setOnClickListener(MainMenuClickListener(this@MainMenuFragment, 3))
            findViewById<View>(R.id.research_button).setOnClickListener(MainMenuClickListener(this@MainMenuFragment, 4))
            findViewById<View>(R.id.clear_button).setOnClickListener(MainMenuClickListener(this@MainMenuFragment, 5))
            findViewById<View>(R.id.exit_button).setOnClickListener(MainMenuClickListener(this@MainMenuFragment, 6))
            // removeAdsButton must be assigned before hideRemoveAdsIfPurchased reads it, or the
            // lateinit access throws.
            removeAdsButton = findViewById<LinearLayout>(R.id.remove_ads_button).apply{
                setOnClickListener(MainMenuClickListener(this@MainMenuFragment, 7))
            }
            hideRemoveAdsIfPurchased()
        }
        return fragmentView
    }
}
