package ads.consent

import adstate.AdsState
import app.screens.ToastMessage
import app.screens.KonfettiSystem
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Random
import interstitial.Konfetti
import nl.dionsegijn.konfetti.xml.KonfettiView
import adsdk.FullScreenCallback
import app.confetti.Party
import app.confetti.PartySystem
import fullscreen.FullScreenAdHolder
import enums.EnumOrdinals
import events.EventParam
import util.AnalyticsEvents

/**
 * Token 0 means param is a Konfetti. Any other token means param is a FullScreenAdHolder.
 */
class FullScreenAdCallback(val param: Any, val token: Int) : FullScreenCallback() {

    override fun onAdDismissed() {
        when (token) {
            0 -> {
                val konfettiAd = param as Konfetti
                val adsState = konfettiAd.adsState as AdsState
                (adsState.konfettiAd as Konfetti).load()
                if (adsState.showKonfetti) {
                    val konfettiSystem = adsState.konfettiSystem as KonfettiSystem
                    val choice = (konfettiSystem.random as Random).nextInt(5)
                    val view = konfettiSystem.view as KonfettiView
                    // Picks one of five konfetti effects at random.
                    when (choice) {
                        0 -> view.a(konfettiSystem.duoStart as Party, konfettiSystem.duoEnd as Party)
                        1 -> {
                            view.l.add(PartySystem(konfettiSystem.soloParty as Party))
                            view.invalidate()
                        }
                        2 -> {
                            view.l.add(PartySystem(konfettiSystem.mainParty as Party))
                            view.invalidate()
                        }
                        3 -> view.a(konfettiSystem.mainParty as Party, konfettiSystem.mainPartyExtra as Party)
                        4 -> view.a(konfettiSystem.finaleStart as Party, konfettiSystem.finaleEnd as Party)
                    }
                }
                Log.d("RoadSignsUnitedStates", "The ad was dismissed.")
            }

            else -> {
                val adDisplayManager = param as FullScreenAdHolder
                val presenter = adDisplayManager.fullScreenContentCallback as AdPresenter

                if (presenter.rewardPending) {
                    // The toast appears only while a reward is pending. Its text depends on
                    // whether the reward type's ordinal is 0.
                    val coins = if (EnumOrdinals.ordinal(presenter.rewardType) != 0) "+" else "+60"
                    ToastMessage(presenter.activity, 2131755350, coins)
                }

                val kon = presenter.adHolder
                // Reloads after dismissal so the next full-screen ad is ready.
                kon.load()
                Log.d("RoadSignsUnitedStates", "Ad was dismissed.")
            }

        }
    }


    override fun onAdFailedToShow() {
        when (token) {
            0 -> {
                val konfettiAd = param as Konfetti
                ((konfettiAd.adsState as AdsState).konfettiAd as Konfetti).load()
                Log.d("RoadSignsUnitedStates", "The ad failed to show.")
            }

            else -> {
                val adDisplayManager = param as FullScreenAdHolder
                val presenter = adDisplayManager.fullScreenContentCallback as AdPresenter
                val kon = presenter.adHolder
                kon.load()
                Log.d("RoadSignsUnitedStates", "Ad failed to show.")
            }

        }
    }

    override fun onAdShowed() {
        when (token) {
            0 -> {
                val konfettiAd = param as Konfetti
                // The shown ad is dropped; the reload after dismissal or failure supplies the next
                // one.
                konfettiAd.ad = null
                val adsState = konfettiAd.adsState as AdsState
                val eventName = adsState.eventName as String
                val params = arrayOf(EventParam(17, "ad_state", "onAdShowedFullScreenContent"))
                AnalyticsEvents.log(adsState.firebaseAnalytics as FirebaseAnalytics, eventName, params)
                Log.d("RoadSignsUnitedStates", "The ad was shown.")
            }

            else -> {
                val adDisplayManager = param as FullScreenAdHolder
                adDisplayManager.ad = null
                val presenter = adDisplayManager.fullScreenContentCallback as AdPresenter


                // Cleared on show, so the dismissal toast appears only if the flag is set again
                // before dismissal.
                presenter.rewardPending = false
                Log.d("RoadSignsUnitedStates", "Ad was shown.")
            }

        }
    }

}
