// Stand-ins for Google Mobile Ads' internal start-up (MobileAds.initialize): the settings manager that runs it
// once per process (AdsInitManager), the service it drives (AdsManagerService), the listener that reports the
// adapters' states (InitStatusListener), the background start (AdsInitTask) and the flag values (AdsClientConfig).
package adsclient

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.internal.ads.zzbet
import com.google.android.gms.internal.ads.zzbpo

class AdsClientConfig {
    val flags = Flags()

    class Flags {
        var prefs: SharedPreferences? = null

        /** The flag's stored value, else its default. */
        fun zza(flag: zzbet): Any = prefs?.getBoolean(flag.key, flag.default) ?: flag.default
    }

    companion object {
        val instance = AdsClientConfig()
    }
}

class AdsInitManager {
    val lock = Any()
    val settingsLock = Any()
    var initializing = false
    var initialized = false
    val listeners = ArrayList<Any>()
    var manager: Any? = null

    fun attachManager(context: Context) {
        if (manager == null) manager = AdsManagerService(context.applicationContext)
    }

    fun initializeNow(context: Context) {
        (manager as AdsManagerService).initialize()
    }

    companion object {
        private val instance = AdsInitManager()

        fun getInstance() = instance

        fun toInitializationStatus(statuses: List<Pair<String, AdapterStatus>>) = InitializationStatus(statuses.toMap())
    }
}

class AdsManagerService(val context: Context) {
    private var statusListener: InitStatusListener? = null
    private var adapterCreator: zzbpo? = null
    private val statuses = ArrayList<Pair<String, AdapterStatus>>()

    /** The adapters' states. */
    fun zzg(): List<Pair<String, AdapterStatus>> = statuses

    fun zzs(listener: InitStatusListener) {
        statusListener = listener
    }

    fun zzo(creator: zzbpo) {
        adapterCreator = creator
    }

    /** Starts each adapter and reports their states. */
    fun initialize() {
        statuses.clear()
        adapterCreator?.adapters()?.forEach { statuses.add(it to AdapterStatus("Ready")) }
        statusListener?.zzb(statuses)
    }
}

class InitStatusListener(val manager: AdsInitManager) {
    /** Marks the start done and tells every waiting listener, once. */
    fun zzb(statuses: List<Pair<String, AdapterStatus>>) {
        val listeners: List<Any>
        synchronized(manager.lock) {
            manager.initializing = false
            manager.initialized = true
            listeners = ArrayList(manager.listeners)
            manager.listeners.clear()
        }
        val status = AdsInitManager.toInitializationStatus(statuses)
        listeners.forEach { (it as OnInitializationCompleteListener).onInitializationComplete(status) }
    }
}

class AdsInitTask(val manager: AdsInitManager, val context: Context, val kind: Int) : Runnable {
    override fun run() = manager.initializeNow(context)
}
