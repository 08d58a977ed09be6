package ads

import ads.consent.AdsInitializer
import net.prirenia.roadsignsunitedstates.MainActivity

/**
 * Starts the ads: asks for consent, which sets up the activity's ad managers once ads are allowed.
 */
object AdLoader {
    /**
     * Only asks for consent; the ad managers are set up after the answer.
     */
    fun load(activity: MainActivity) = AdsInitializer.requestConsent(activity)
}
