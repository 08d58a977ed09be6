package interstitial

import app.screens.KonfettiSystem
import com.google.firebase.analytics.FirebaseAnalytics
import common.PaymentsManager

/**
 * Interstitial ads of the activity: force plays konfetti after the ad is closed, placement is the
 * event logged when it shows.
 */
class InterstitialAdManager(
    val paymentsManager: PaymentsManager,
    val adLoader: InterstitialAdLoader,
    val confettiManager: KonfettiSystem,
    val analytics: FirebaseAnalytics
) {
    /**
     * Starts false, so konfetti plays only after this is set.
     */
    var force = false
    /**
     * Starts empty; it names the event logged when the ad shows.
     */
    var placement = ""
}
