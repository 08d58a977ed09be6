/*
 * Hosts the quiz screens in the R.id.game container and a banner-ad footer, and owns the shared
 * managers (settings, device, sign filter, payments, coin wallet, ads) that fragments reach
 * through this activity. onCreate loads settings from preferences first, then builds the layout,
 * window styling and managers, and adjusts the footer last for buyers. The ad methods fall back to
 * handing the activity to AdLoader.load when their manager is not yet initialized. onStart starts
 * ad loading once per instance, and onResume pays out a pending rating gift.
 */
package net.prirenia.roadsignsunitedstates

import interstitial.InterstitialAdManager
import interstitial.AdRunnable
import app.core.AppServiceHub
import device.Device
import common.AppSettings
import common.CoinToast
import app.screens.CoinWallet
import app.screens.BannerAdFragment
import app.screens.KonfettiSystem
import common.PaymentsManager
import app.screens.TransitionType
import ads.AdLoader
import ads.RewardedAdManager
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.signs.SignFilter
import storage.SignRepository
import network.FirebaseRequests
import com.google.firebase.analytics.FirebaseAnalytics
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {
    lateinit var analytics: FirebaseAnalytics
    lateinit var settings: AppSettings
    lateinit var device: Device
    /**
     * Flipped to true by the first onStart and never reset in this class, so later starts of the
     * same instance skip AdLoader.load.
     */
    @JvmField val started: AtomicBoolean = AtomicBoolean(false)
    lateinit var footerFragmentContainerView: FragmentContainerView
    lateinit var confettiManager: KonfettiSystem
    lateinit var gameManager: SignFilter
    lateinit var paymentsManager: PaymentsManager
    lateinit var currencyManager: CoinWallet
    lateinit var interstitialAdManager: InterstitialAdManager
    lateinit var rewardedAdManager: RewardedAdManager
    fun loadInterstitialAd() {
        if (!::interstitialAdManager.isInitialized) {
            AdLoader.load(this)
            return
        }
        // Buyers get no load, and an interstitial already held is not reloaded.
        if (!interstitialAdManager.paymentsManager.isPurchased) {
            val adLoader = interstitialAdManager.adLoader
            if (adLoader.interstitialAd == null) {
                adLoader.load()
            }
        }
    }
    /**
     * filter builds a new list before any commit, and each match, subclasses included, is removed
     * in its own asynchronous commit.
     */
    fun removeFragmentsOfType(type: Class<*>) = with(supportFragmentManager) {
        fragments
            .filter { type.isInstance(it) }
            .forEach { commit { remove(it) } }
    }
    fun setFooterVisibility(visibility: Int) {
        footerFragmentContainerView.visibility = visibility
    }
    /**
     * Only one banner whose consentInfo value is true is kept as it is; no banner, two or more, or
     * consent false or null lead to a replace with a fresh BannerAdFragment.
     */
    fun addBannerFragment() = with(supportFragmentManager) {
        val bannerAdFragments: List<BannerAdFragment> = fragments.filterIsInstance<BannerAdFragment>()
        when(bannerAdFragments.size) {
            1 -> if (bannerAdFragments.first().consentInfo?.value == true) {
                setFooterVisibility(View.VISIBLE)
                return@with
            }
        }
        commit {
            replace(R.id.footerFragmentContainerView, BannerAdFragment())
            // This runs right away inside the builder lambda, before the transaction itself
            // executes.
            setFooterVisibility(View.VISIBLE)
        }
    }
    // State loss is allowed, so a game's delayed result step still opens the result when the
    // activity was stopped meanwhile (e.g. behind the interstitial).
    fun showFragment(screen: Fragment, transitionType: TransitionType, addToBackStack: Boolean) =
        supportFragmentManager.commit(allowStateLoss = true) {
            when (transitionType) {
                // ADD adds on top of the current game fragment, which stays underneath; REPLACE
                // replaces it.
                TransitionType.ADD -> add(R.id.game, screen)
                TransitionType.REPLACE -> replace(R.id.game, screen)
            }
            setReorderingAllowed(true)
            if (addToBackStack) {
                addToBackStack(null)
            }
        }
    fun showInterstitialAd(placement: String, force: Boolean) {
        if (!::interstitialAdManager.isInitialized) {
            AdLoader.load(this)
            return
        }
        // Both are set before the show is posted, so the runnable sees this call's placement and
        // force flag.
        interstitialAdManager.force = force
        interstitialAdManager.placement = placement
        if (!interstitialAdManager.paymentsManager.isPurchased) {
            val adLoader = interstitialAdManager.adLoader
            if (adLoader.interstitialAd != null) {
                // Posted with no delay to the calling thread's looper, so the show runs after the
                // current message finishes rather than inline.
                Handler().postDelayed(AdRunnable(interstitialAdManager, 20), 0)
            } else {
                // With nothing loaded, this call only starts a load and shows nothing itself.
                adLoader.load()
            }
        }
    }
    fun showRewardedAd(placement: String) {
        if (!::rewardedAdManager.isInitialized) {
            AdLoader.load(this)
            return
        }
        // Rewards from this entry point are always coins.
        rewardedAdManager.rewardCurrency = TypeOfCurrency.COINS
        rewardedAdManager.placement = placement
        val adLoader = rewardedAdManager.adLoader
        val rewardedAd = adLoader.rewardedAd
        if (rewardedAd != null) {
            rewardedAd.show(adLoader.activity, FirebaseRequests(adLoader, 26))
        } else {
            // With no rewarded ad ready, the user is told, a load starts, and the user must tap
            // again once it finishes.
            Toast.makeText(
                rewardedAdManager.activity.applicationContext,
                R.string.rewarded_ad_not_ready,
                Toast.LENGTH_LONG
            ).show()
            adLoader.load()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(this)
        // Defaults when no value is stored: sound on, and the second entry of
        // TIME_BETWEEN_QUESTIONS_VALUES.
        settings = AppSettings(this).apply {
            soundOn = prefs.getBoolean(
                "soundOn_SHARED_PREFERENCES_KEY",
                true
            )
            timeBetweenQuestions = prefs.getInt(
                "timeBetweenQuestions_SHARED_PREFERENCES_KEY",
                AppSettings.TIME_BETWEEN_QUESTIONS_VALUES[1]
            )
        }
        // Device is built after settings, since it takes the already loaded settings.
        device = Device(15, this, settings)
        enableEdgeToEdge()
        // Must precede the findViewById calls and the insets listener below, which need the
        // inflated views.
        setContentView(R.layout.main_activity)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_activity), AppServiceHub(19))
        with(window) {
            statusBarColor = getColor(R.color.r5_purple)
            val windowInsetsController =
                WindowCompat.getInsetsController(this, decorView)
            windowInsetsController.apply {
                // False asks for light status-bar icons, which stand out against the purple bar
                // set above.
                isAppearanceLightStatusBars = false
            }
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        footerFragmentContainerView = findViewById(R.id.footerFragmentContainerView)
        confettiManager = KonfettiSystem(
            findViewById<KonfettiView>(R.id.konfettiView),
        )
        // The sign data is read from the assets file by the repository.
        gameManager = SignFilter(SignRepository(this), this)
        paymentsManager = PaymentsManager(this)
        currencyManager = CoinWallet(this)
        // Runs last because it needs both paymentsManager and footerFragmentContainerView.
        setupFooter()
    }
    override fun onResume() {
        super.onResume()
        // An empty or missing entry means no gift is pending. Example: a stored "COINS" adds 200
        // coins, clears the key to "" and shows a "+200" toast.
        val typeOfCurrencyGiftAfterRating: String? = currencyManager.prefs.getString(
            "typeOfCurrencyGiftAfterRating_SHARED_PREFERENCES_KEY",
            ""
        )
        if (!typeOfCurrencyGiftAfterRating.isNullOrEmpty())
            try {
                when (TypeOfCurrency.valueOf(typeOfCurrencyGiftAfterRating)) {
                    TypeOfCurrency.COINS -> currencyManager.addCoins(
                        200
                    )
                }
                // Cleared after paying so the gift is not granted again on the next resume; apply
                // writes asynchronously.
                currencyManager.prefs.edit().apply {
                    putString(
                        "typeOfCurrencyGiftAfterRating_SHARED_PREFERENCES_KEY",
                        ""
                    )
                    apply()
                }
                CoinToast(
                    this,
                    R.string.rateInGP,
                    "+200"
                )
            } catch (e: Exception) {
                // An unknown gift entry is ignored.
            }
    }
    override fun onStart() {
        super.onStart()
        // getAndSet returns the old value, so only the first onStart gets past this line.
        if (started.getAndSet(true)) return
        AdLoader.load(this)
    }
    override fun onStop() {
        super.onStop()
        // The safe call skips cancelling when no FirebaseRequests instance exists.
        FirebaseRequests.instance?.cancelAll("TagForOurAppsRequest")
    }
    fun setupFooter() {
        // For buyers the banner fragments are removed and the footer shrinks to 30% of
        // footerHeight, e.g. 100 px gives 30 px.
        if (paymentsManager.isPurchased) {
            removeFragmentsOfType(BannerAdFragment::class.java)
            footerFragmentContainerView.layoutParams.height =
                (resources.getDimensionPixelSize(R.dimen.footerHeight)*0.3).toInt()
        }
    }
    companion object {
        const val initialState = 0
    }
}
