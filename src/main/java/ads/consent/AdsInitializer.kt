/*
 * Checks the user's ad consent and, when ads may be requested, starts the shared Mobile Ads setup
 * and creates this activity's interstitial and rewarded ad managers. requestConsent refreshes the
 * consent information and hands off to initializeAds. initializeAds first claims the activity in
 * the weak initStarted set. Under the AdsInitManager lock, it then either queues a listener, reads
 * the finished status, or marks setup as started and performs it itself. It then wires two
 * loader/manager pairs that point at each other, starts their first loads and stores the managers
 * on the activity.
 */
package ads.consent

import net.prirenia.roadsignsunitedstates.R
import interstitial.InterstitialAdManager
import ads.RewardedAdManager
import app.core.AppServiceHub
import consent.ConsentCallback
import net.prirenia.roadsignsunitedstates.MainActivity
import android.os.RemoteException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzbdc
import com.google.android.gms.internal.ads.zzbet
import com.google.android.gms.internal.ads.zzbpo
import com.google.android.gms.internal.ads.zzcbc
import com.google.android.gms.internal.ads.zzcbn
import com.google.android.gms.internal.consent_sdk.zza
import java.util.ArrayList
import interstitial.InterstitialAdLoader
import fullscreen.FullScreenAdHolder
import com.google.android.ump.ConsentRequestParameters
import adsclient.AdsClientConfig
import adsclient.AdsInitManager
import adsclient.AdsInitTask
import adsclient.AdsManagerService
import adsclient.InitStatusListener

internal object AdsInitializer {

    /**
     * Guards initializeAds so that ads and presenters are set up at most once per activity.
     */
    val initStarted: MutableSet<MainActivity> = java.util.Collections.newSetFromMap(java.util.WeakHashMap())
    /**
     * Set on each requestConsent call, so it holds the most recent consent information and stays
     * null until the first call.
     */
    var consentInformation: com.google.android.gms.internal.consent_sdk.zzj? = null

    /**
     * Requests consent and initializes ads if allowed.
     */
    fun requestConsent(activity: MainActivity) {
        val params = ConsentRequestParameters()
        consentInformation = zza.zza(activity).zzb()
        consentInformation!!.requestConsentInfoUpdate(
            activity,
            params,
            ConsentCallback(activity, 2),
            AppServiceHub(20)
        )
        // This runs right after the update request is issued, so it reads whatever consent state
        // the object holds at that moment; the listener passed above gets the update's outcome. If
        // both paths reach initializeAds, initStarted turns the second call into a no-op.
        if (consentInformation!!.canRequestAds()) {
            initializeAds(activity)
        }
    }

    /**
     * Initializes Mobile Ads once and sets up the activity's interstitial and full-screen ads.
     */
    fun initializeAds(mainActivity: MainActivity) {
        // add checks and claims in one step, so a second caller for the same activity returns.
        if (!initStarted.add(mainActivity)) return

        // The listener is added to the manager's list only in the "in progress" and "claim"
        // branches below.
        val listener = InitCompleteListener()
        val adsManager = AdsInitManager.getInstance()
        // Becomes true only in the branch that claims setup, so exactly one caller runs the
        // startup, and it does so after leaving the lock.
        var startInitialization = false
        // There are three states: another caller is initializing (queue and return), already
        // initialized (read the status), or neither (claim the work).
        synchronized(adsManager.lock) {
            if (adsManager.initializing) {
                (adsManager.listeners as ArrayList<Any>).add(listener)
            } else if (adsManager.initialized) {
                // Preconditions.checkState throws IllegalStateException if no manager was
                // attached; a RemoteException from the status call is only logged.
                synchronized(adsManager.settingsLock) {
                    Preconditions.checkState(
                        adsManager.manager != null,
                        "MobileAds.initialize() must be called prior to getting initialization status."
                    )

                    try {
                        AdsInitManager.toInitializationStatus((adsManager.manager as AdsManagerService).zzg())
                    } catch (e: RemoteException) {
                        zzcbn.zzg("Unable to get Initialization status.")
                    }
                }
            } else {
                // Set while the lock is still held, so any caller that arrives later takes the
                // first branch instead of starting setup a second time.
                adsManager.initializing = true
                (adsManager.listeners as ArrayList<Any>).add(listener)
                startInitialization = true
            }
        }

        if (startInitialization) {
            if (mainActivity == null) {
                throw IllegalArgumentException("Context cannot be null.")
            }

            // The "initialized" branch reads the manager under this same settingsLock, so it
            // cannot observe the attach and listener setup half done.
            synchronized(adsManager.settingsLock) {
                try {
                    // A RemoteException from any of these three calls skips the remaining ones,
                    // but the code still goes on to the dispatch below.
                    adsManager.attachManager(mainActivity)
                    (adsManager.manager as AdsManagerService).zzs(InitStatusListener(adsManager))
                    (adsManager.manager as AdsManagerService).zzo(zzbpo())
                } catch (e: RemoteException) {
                    zzcbn.zzk("MobileAdsSettingManager initialization failed", e)
                }


                zzbdc.zza(mainActivity)
                // The dispatch picks where startup runs: with the first flag pair, AdsInitTask
                // mode 0 runs on one executor; with the second, mode 1 runs on another; otherwise
                // initializeNow runs on the calling thread.
                if (zzbet.zza.zze() as Boolean && AdsClientConfig.instance.flags.zza(zzbdc.zzks) as Boolean) {
                    zzcbn.zze("Initializing on bg thread")
                    zzcbc.zza.execute(AdsInitTask(adsManager, mainActivity, 0))
                } else if (zzbet.zzb.zze() as Boolean && AdsClientConfig.instance.flags.zza(zzbdc.zzks) as Boolean) {
                    zzcbc.zzb.execute(AdsInitTask(adsManager, mainActivity, 1))
                } else {
                    zzcbn.zze("Initializing on calling thread")
                    adsManager.initializeNow(mainActivity)
                }
            }
        }

        // Interstitial ad and its state
        val adUnitId = mainActivity.getString(R.string.interstitial_ad_unit_id)
        // The loader and the InterstitialAdManager refer to each other. adsState is set in also
        // before load(), because FullScreenAdCallback later reaches the manager through
        // adLoader.adsState.
        val adLoader = InterstitialAdLoader().apply {
            this.activity = mainActivity
            this.adUnitId = adUnitId
        }
        val paymentsManager = mainActivity.paymentsManager
        val konfettiSystem = mainActivity.confettiManager
        val firebaseAnalytics = mainActivity.analytics
        val interstitialAdManager =
            InterstitialAdManager(paymentsManager, adLoader, konfettiSystem, firebaseAnalytics).also {
                adLoader.adsState = it
            }
        adLoader.load()
        mainActivity.interstitialAdManager = interstitialAdManager

        //  Create full-screen ad holder
        val adHolder = FullScreenAdHolder()
        val wallet = mainActivity.currencyManager
        val rewardedAdUnitId = mainActivity.getString(R.string.rewarded_ad_unit_id)
        adHolder.activity = mainActivity
        adHolder.adUnitId = rewardedAdUnitId
        val analytics = mainActivity.analytics
        val rewardedAdManager = RewardedAdManager()

        // These are the starting reward values: nothing pending, COINS currency and an empty
        // placement.
        rewardedAdManager.rewardPending = false
        rewardedAdManager.rewardCurrency = net.prirenia.roadsignsunitedstates.TypeOfCurrency.COINS
        rewardedAdManager.placement = ""

        rewardedAdManager.activity = mainActivity
        rewardedAdManager.wallet = wallet
        rewardedAdManager.adLoader = adHolder

        rewardedAdManager.analytics = analytics

        // FullScreenAdCallback reads the manager from this field.
        adHolder.fullScreenContentCallback = rewardedAdManager
        try {
            adHolder.load()
        } catch (e: Exception) {
            // Load failures are ignored.
        }

        // The manager is published on the activity only after the load attempt, whether or not
        // that attempt threw.
        mainActivity.rewardedAdManager = rewardedAdManager
    }


}
