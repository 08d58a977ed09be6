/*
 * Inflates the banner layout and, unless the purchase tracked by the activity's paymentsManager
 * has been bought, builds an AdView sized to the screen width, attaches it with a listener and
 * requests an ad. A Holder carries the view and a BannerState between the fragment and
 * BannerAdListener. The state is kept in consentInfo in both cases.
 */
package app.screens

import net.prirenia.roadsignsunitedstates.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ads.BannerAdListener
import app.ads.BannerState
import app.common.Holder
import c4.k1_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import net.prirenia.roadsignsunitedstates.MainActivity

class BannerAdFragment : androidx.fragment.app.Fragment() {
    var consentInfo: BannerState? = null

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_banner_ad, viewGroup, false)
        val mainActivity = requireActivity() as MainActivity
        val paymentsManager = mainActivity.paymentsManager
        val adViewLayout: ViewGroup = view.findViewById<LinearLayout>(R.id.adViewContainer)
        val adUnitId = getString(R.string.banner_ad_unit_id)
        val state = BannerState()
        state.value = false
        val holder = Holder(18, false)
        holder.view = null
        holder.state = state
        // When the purchase has been bought, only the empty container is shown and holder.view
        // stays null.
        if (!paymentsManager.isPurchased) {
            val displayMetrics = mainActivity.resources.displayMetrics
            // Converts the pixel width to dp: for example, 1080 px at density 3.0 gives 360, which
            // is truncated to an Int for AdSize.
            val widthDp = displayMetrics.widthPixels.toFloat() / displayMetrics.density
            holder.view = AdView(mainActivity)
            (holder.view as AdView).setAdSize(AdSize(widthDp.toInt(), mainActivity.resources.getInteger(R.integer.banner_height)))
            (holder.view as AdView).setAdUnitId(adUnitId)
            (holder.view as AdView).setAdListener(BannerAdListener(holder))
            adViewLayout.addView(holder.view as AdView)
            (holder.view as AdView).loadAd(k1_2(14).let { AdRequest(it) })
        }
        consentInfo = state
        return view
    }
}
