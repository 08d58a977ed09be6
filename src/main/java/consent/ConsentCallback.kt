package consent

import ads.consent.AdsInitializer
import com.google.android.ump.ConsentInformation
import net.prirenia.roadsignsunitedstates.MainActivity

/**
 * Kind 2: once the consent information is updated, starts the ads when consent allows them.
 */
class ConsentCallback(val activity: MainActivity, val kind: Int) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        // consentInformation must be set before this runs, or the !! throws. Ads start only when
        // consent allows requests.
        if (AdsInitializer.consentInformation!!.canRequestAds()) {
            AdsInitializer.initializeAds(activity)
        }
    }
}
