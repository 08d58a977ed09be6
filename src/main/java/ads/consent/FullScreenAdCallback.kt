package ads.consent

import net.prirenia.roadsignsunitedstates.R
import interstitial.InterstitialAdManager
import common.CoinToast
import app.screens.KonfettiSystem
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Random
import interstitial.Konfetti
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
 * Token 0 means param is a Konfetti. Any other token means param is a FullScreenAdHolder.
 */
class FullScreenAdCallback(val param: Any, val token: Int) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (token) {
            0 -> {
                val konfettiAd = param as Konfetti
                val adsState = konfettiAd.adsState as InterstitialAdManager
                (adsState.adLoader as Konfetti).load()
                if (adsState.force) {
                    val konfettiSystem = adsState.confettiManager as KonfettiSystem
                    val choice = (konfettiSystem.random as Random).nextInt(5)
                    val view = konfettiSystem.konfettiView as KonfettiView
                    // Picks one of five konfetti effects at random.
                    when (choice) {
                        0 -> view.a(konfettiSystem.leftBurst as Party, konfettiSystem.rightBurst as Party)
                        1 -> {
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
                val presenter = adDisplayManager.fullScreenContentCallback as ads.RewardedAdManager

                if (presenter.rewardPending) {
                    // The toast appears only while a reward is pending. Its text depends on
                    // whether the reward type's ordinal is 0.
                    val coins = if (EnumOrdinals.ordinal(presenter.rewardCurrency) != 0) "+" else "+60"
                    CoinToast(presenter.activity, R.string.reward_received, coins)
                }

                val kon = presenter.adLoader
                // Reloads after dismissal so the next full-screen ad is ready.
                kon.load()
                Log.d("RoadSignsUnitedStates", "Ad was dismissed.")
            }

        }
    }


    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (token) {
            0 -> {
                val konfettiAd = param as Konfetti
                ((konfettiAd.adsState as InterstitialAdManager).adLoader as Konfetti).load()
                Log.d("RoadSignsUnitedStates", "The ad failed to show.")
            }

            else -> {
                val adDisplayManager = param as FullScreenAdHolder
                val presenter = adDisplayManager.fullScreenContentCallback as ads.RewardedAdManager
                val kon = presenter.adLoader
                kon.load()
                Log.d("RoadSignsUnitedStates", "Ad failed to show.")
            }

        }
    }

    override fun onAdShowedFullScreenContent() {
        when (token) {
            0 -> {
                val konfettiAd = param as Konfetti
                // The shown ad is dropped; the reload after dismissal or failure supplies the next
                // one.
                konfettiAd.interstitialAd = null
                val adsState = konfettiAd.adsState as InterstitialAdManager
                val eventName = adsState.placement as String
                val params = arrayOf(Holder(17, "ad_state", "onAdShowedFullScreenContent"))
                Analytics.logEvent(adsState.analytics as FirebaseAnalytics, eventName, *params)
                Log.d("RoadSignsUnitedStates", "The ad was shown.")
            }

            else -> {
                val adDisplayManager = param as FullScreenAdHolder
                adDisplayManager.rewardedAd = null
                val presenter = adDisplayManager.fullScreenContentCallback as ads.RewardedAdManager


                // Cleared on show, so the dismissal toast appears only if the flag is set again
                // before dismissal.
                presenter.rewardPending = false
                Log.d("RoadSignsUnitedStates", "Ad was shown.")
            }

        }
    }

}
