/*
 * Handles full-screen ad lifecycle events for both interstitial and rewarded ads, choosing the
 * branch by token and reaching the owning manager through the holder passed in. When an ad is
 * shown, the handler clears the holder's loaded ad so that it can't be shown again. It then either
 * logs an analytics event (interstitial) or resets rewardPending (rewarded). When an ad is
 * dismissed or fails to show, the owning manager's loader is told to load again, so a new ad is
 * requested after every display attempt. On dismissal, an interstitial with force set plays
 * confetti, and a rewarded ad with a pending reward shows a coin toast.
 */
package ads.consent

import net.prirenia.roadsignsunitedstates.R
import common.CoinToast
import android.util.Log
import java.util.Random
import interstitial.InterstitialAdLoader
import nl.dionsegijn.konfetti.xml.KonfettiView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.confetti.Party
import app.confetti.PartySystem
import fullscreen.FullScreenAdHolder
import enums.EnumOrdinals
import app.common.Holder
import app.analytics.Analytics

/**
 * Token 0 means param is an InterstitialAdLoader. Any other token means param is a FullScreenAdHolder.
 */
class FullScreenAdCallback(val param: Any, val token: Int) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (token) {
            0 -> {
                val adLoader = param as InterstitialAdLoader
                val manager = adLoader.adsState
                // The reload runs before the confetti check, so the next interstitial is requested
                // whether or not force is set.
                manager.adLoader.load()
                if (manager.force) {
                    val konfettiSystem = manager.confettiManager
                    // nextInt(5) returns 0 to 4, one value for each branch below; for example, 3
                    // fires upBurst together with downBurst.
                    val choice = (konfettiSystem.random as Random).nextInt(5)
                    val view = konfettiSystem.konfettiView as KonfettiView
                    // Picks one of five konfetti effects at random.
                    when (choice) {
                        0 -> view.a(konfettiSystem.leftBurst as Party, konfettiSystem.rightBurst as Party)
                        1 -> {
                            // Cases 1 and 2 add a single PartySystem straight to the view's list
                            // and call invalidate so that it is drawn; the other cases pass two
                            // parties to view.a.
                            view.l.add(PartySystem(konfettiSystem.fountainBurst as Party))
                            view.invalidate()
                        }
                        2 -> {
                            view.l.add(PartySystem(konfettiSystem.upBurst as Party))
                            view.invalidate()
                        }
                        3 -> view.a(konfettiSystem.upBurst as Party, konfettiSystem.downBurst as Party)
                        4 -> view.a(konfettiSystem.spinRightBurst as Party, konfettiSystem.spinLeftBurst as Party)
                    }
                }
                Log.d("RoadSignsUnitedStates", "The ad was dismissed.")
            }

            else -> {
                val adDisplayManager = param as FullScreenAdHolder
                val presenter = adDisplayManager.fullScreenContentCallback

                // onAdShowedFullScreenContent clears this flag, so the toast appears only if the
                // reward was marked pending after the ad was shown.
                if (presenter.rewardPending) {
                    // A currency with ordinal 0 gives the label "+60"; any other currency gives
                    // just "+".
                    val coins = if (EnumOrdinals.ordinal(presenter.rewardCurrency) != 0) "+" else "+60"
                    CoinToast(presenter.activity, R.string.reward_received, coins)
                }

                // The next rewarded ad is requested whether or not a reward was granted.
                presenter.adLoader.load()
                Log.d("RoadSignsUnitedStates", "Ad was dismissed.")
            }

        }
    }


    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (token) {
            0 -> {
                val adLoader = param as InterstitialAdLoader
                // A failed show also triggers a reload, but unlike a successful show it logs no
                // analytics event.
                adLoader.adsState.adLoader.load()
                Log.d("RoadSignsUnitedStates", "The ad failed to show.")
            }

            else -> {
                val adDisplayManager = param as FullScreenAdHolder
                val presenter = adDisplayManager.fullScreenContentCallback
                presenter.adLoader.load()
                Log.d("RoadSignsUnitedStates", "Ad failed to show.")
            }

        }
    }

    override fun onAdShowedFullScreenContent() {
        when (token) {
            0 -> {
                val adLoader = param as InterstitialAdLoader
                // Clearing the ad makes each loaded interstitial single-use; the next one comes
                // from the reload on dismissal or failure.
                adLoader.interstitialAd = null
                val manager = adLoader.adsState
                // The manager's current placement is used as the analytics event name, with a
                // single ad_state parameter attached.
                val eventName = manager.placement
                val params = arrayOf(Holder(17, "ad_state", "onAdShowedFullScreenContent"))
                Analytics.logEvent(manager.analytics, eventName, *params)
                Log.d("RoadSignsUnitedStates", "The ad was shown.")
            }

            else -> {
                val adDisplayManager = param as FullScreenAdHolder
                adDisplayManager.rewardedAd = null
                val presenter = adDisplayManager.fullScreenContentCallback


                // A reward flag left over from an earlier ad is dropped here, before this ad can
                // grant a new one.
                presenter.rewardPending = false
                Log.d("RoadSignsUnitedStates", "Ad was shown.")
            }

        }
    }

}
