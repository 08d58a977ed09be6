/*
 * Robolectric tests that launch the app and check its ads. The interstitial and rewarded managers
 * are made once per activity, and showing an ad logs an analytics event and starts the next load.
 * A watched rewarded ad adds 60 to the balance and shows a toast, while a missing one shows a
 * not-ready toast. The banner sizes its ad to the screen width in dp. events reads the name and
 * parameter pairs recorded on the app's analytics instance, so tests compare against its last
 * entry after idle().
 */
package ads

import app.screens.BannerAdFragment
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import net.prirenia.roadsignsunitedstates.R
import net.prirenia.roadsignsunitedstates.idle
import net.prirenia.roadsignsunitedstates.launchApp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The ads of a started app. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val events get() = FirebaseAnalytics.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).logged

    @Test
    fun adsStartOncePerActivityAndLoadTheFirstAds() {
        val controller = launchApp()
        val activity = controller.get()
        val interstitials = activity.interstitialAdManager
        val rewarded = activity.rewardedAdManager
        assertNotNull(interstitials.adLoader.interstitialAd)
        assertNotNull(rewarded.adLoader.rewardedAd)
        // A full pause, stop, start and resume of the same activity must not rebuild the managers,
        // and the assertSame checks below rely on that.
        controller.pause().stop().start().resume()
        idle()
        assertSame(interstitials, activity.interstitialAdManager)
        assertSame(rewarded, activity.rewardedAdManager)
        // A new activity (a restart) gets its own ads.
        val again = launchApp().get()
        assertNotSame(interstitials, again.interstitialAdManager)
        assertNotNull(again.interstitialAdManager.adLoader.interstitialAd)
    }

    @Test
    fun interstitialShownAtGameEndThenNextLoad() {
        val activity = launchApp().get()
        val loader = activity.interstitialAdManager.adLoader
        val held = loader.interstitialAd
        // With an ad held, the show logs an event named by the first argument, and its ad_state
        // records the shown callback.
        activity.showInterstitialAd("interstitialAd_ValriRioNameFragment", true)
        idle()
        val (name, params) = events.last()
        assertEquals("interstitialAd_ValriRioNameFragment", name)
        assertEquals("onAdShowedFullScreenContent", params.getString("ad_state"))
        assertNotNull(loader.interstitialAd)
        // assertNotSame proves a new load ran after the show, not that the shown ad was kept.
        assertNotSame(held, loader.interstitialAd)
        // With none held nothing shows and a load starts.
        loader.interstitialAd = null
        val logged = events.size
        activity.showInterstitialAd("interstitialAd_ReferenceBook", false)
        idle()
        // An unchanged event count shows nothing was displayed, yet the loader is filled again
        // after idle().
        assertEquals(logged, events.size)
        assertNotNull(loader.interstitialAd)
    }

    @Test
    fun rewardedAdWatchedPays60AndSaysSo() {
        val activity = launchApp().get()
        val balance = activity.currencyManager.balance
        activity.showRewardedAd("ad_reward_COINS_ValriRioNameFragment")
        idle()
        assertEquals(balance + 60, activity.currencyManager.balance)
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("+60"))
        assertEquals("ad_reward_COINS_ValriRioNameFragment", events.last().first)
        assertEquals("COINS", events.last().second.getString("type_of_currency_in_reward"))
        assertNotNull(activity.rewardedAdManager.adLoader.rewardedAd)
    }

    @Test
    fun rewardedAdNotHeldSaysNotReadyAndLoads() {
        val activity = launchApp().get()
        val loader = activity.rewardedAdManager.adLoader
        loader.rewardedAd = null
        val balance = activity.currencyManager.balance
        activity.showRewardedAd("ad_reward_COINS_ValriRioImageFragment")
        // The toast is checked before idle(), so it appears at once, while the reload only
        // finishes once the looper runs.
        assertEquals(activity.getString(R.string.rewarded_ad_not_ready), ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals(balance, activity.currencyManager.balance)
        assertNotNull(loader.rewardedAd)
    }

    @Test
    fun bannerLoadsAtScreenWidthAndIsKept() {
        val activity = launchApp().get()
        activity.addBannerFragment()
        idle()
        val banner = activity.supportFragmentManager.findFragmentById(R.id.footerFragmentContainerView) as BannerAdFragment
        assertEquals(true, banner.consentInfo?.value)
        val adView = banner.requireView().findViewById<android.view.ViewGroup>(R.id.adViewContainer).getChildAt(0) as AdView
        val metrics = activity.resources.displayMetrics
        // The expected width is the display width in pixels divided by density, truncated: 1080 px
        // at density 2.625 gives 411.
        assertEquals((metrics.widthPixels / metrics.density).toInt(), adView.getAdSize()!!.width)
        assertEquals(activity.resources.getInteger(R.integer.banner_height), adView.getAdSize()!!.height)
        // A second call keeps the fragment already in the footer container instead of replacing
        // it.
        activity.addBannerFragment()
        idle()
        assertSame(banner, activity.supportFragmentManager.findFragmentById(R.id.footerFragmentContainerView))
    }
}
