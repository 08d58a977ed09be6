// Stand-ins for Google Analytics' (play-services-measurement) internals: the measurement (ServiceProvider, with
// its worker, log and event utilities), its client of the remote measurement service (MeasurementService, with the
// service binder ServiceProxy once connected), events (EventData), the session's app metadata (SessionConfig) and
// the tasks that query user properties (ServiceTask) or log an event (EventTask).
package measurement

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.internal.measurement.zzdi
import java.util.concurrent.atomic.AtomicReference

class EventData(val name: String, val params: Bundle, val origin: String)

class SessionConfig

/** The remote measurement service. */
interface ServiceProxy {
    @Throws(RemoteException::class)
    fun triggerUris(params: Bundle, session: SessionConfig): List<Bundle>

    @Throws(RemoteException::class)
    fun bundleEvent(event: EventData, appId: String): ByteArray

    @Throws(RemoteException::class)
    fun userProperties(origin: String, name: String, session: SessionConfig): List<Bundle>
}

class LogChannel(val priority: Int) {
    fun log(message: String) {
        Log.println(priority, "FA", message)
    }

    fun log(message: String, error: Throwable) {
        Log.println(priority, "FA", "$message: $error")
    }
}

class MeasurementLog {
    @JvmField val warning = LogChannel(Log.WARN)
    @JvmField val error = LogChannel(Log.ERROR)
}

/** Event utilities: make events and send bundles back to receivers. */
class Bundler(@JvmField val provider: Any) {
    fun createEvent(name: String, params: Bundle, origin: String, time: Long, unused: Boolean) =
        EventData(name, Bundle(params), origin)

    fun send(receiver: zzdi, bytes: ByteArray?) = receiver.zza(Bundle().apply { putByteArray("r", bytes) })

    fun sendList(receiver: zzdi, bundles: List<Bundle>) =
        receiver.zza(Bundle().apply { putParcelableArrayList("r", ArrayList(bundles)) })
}

class ServiceProvider(@JvmField val context: Context) {
    private val service by lazy { MeasurementService(this) }
    private val utils = Bundler(this)
    val log = MeasurementLog()
    val worker = Handler(Looper.getMainLooper())
    val events = ArrayList<Pair<EventData, String>>()

    fun measurement() = service

    fun eventFactory() = utils

    fun logEvent(event: EventData, origin: String) {
        events.add(event to origin)
    }
}

class ServiceHolder(@JvmField val provider: Any)

class MeasurementService(private val measurement: ServiceProvider) {
    @JvmField var proxy: ServiceProxy? = null
    private var started = false

    fun init() {
        started = true
    }

    fun checkState() = check(started) { "Not initialized" }

    fun bundler() = measurement.eventFactory()

    fun zzj() = measurement.log

    fun post(task: Runnable) = measurement.worker.post(task)

    fun getSession(includeUnused: Boolean) = SessionConfig()

    /** Resets the idle timer that disconnects the service; this stand-in never disconnects. */
    fun flush() {}
}

/**
 * Asks the service for the user properties of origin and name; the answer goes to receiver, or into result
 * (whose waiters are woken). Empty when the service is not connected.
 */
class ServiceTask private constructor(
    private val service: MeasurementService,
    private val result: AtomicReference<Any?>?,
    private val origin: String,
    private val name: String,
    private val session: SessionConfig,
    private val receiver: zzdi?
) : Runnable {
    constructor(service: MeasurementService, origin: String, name: String, session: SessionConfig, receiver: zzdi, kind: Int) :
        this(service, null, origin, name, session, receiver)

    constructor(service: MeasurementService, result: AtomicReference<Any?>, origin: String, name: String, session: SessionConfig) :
        this(service, result, origin, name, session, null)

    override fun run() {
        val properties = try {
            service.proxy?.userProperties(origin, name, session) ?: emptyList()
        } catch (e: RemoteException) {
            service.zzj().error.log("Failed to get conditional properties; remote exception", e)
            emptyList()
        }
        if (receiver != null) return service.bundler().sendList(receiver, properties)
        synchronized(result!!) {
            result.set(properties)
            (result as Object).notifyAll()
        }
    }
}

class EventTask(@JvmField val host: ServiceProvider)
