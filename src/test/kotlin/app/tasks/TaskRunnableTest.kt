/*
 * Builds TaskRunnable in each of its constructor shapes and calls run directly, then checks what
 * each task did to the objects it was handed. Many shapes take an integer task id, and through
 * these one class loads ads, queues and sends stat parameters, relays measurement calls, opens
 * submenus, stores work progress and starts insets animations. Where a task's output may be posted
 * to the main looper, idle runs before it is read.
 */
package app.tasks

import adstats.*
import android.animation.ValueAnimator
import android.content.pm.*
import android.os.*
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.lifecycle.T_2
import androidx.work.Data
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.impl.utils.futures.SettableFuture
import c4.k1_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.*
import com.google.android.gms.internal.ads.*
import com.google.android.gms.internal.measurement.zzdi
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import measurement.*
import menu.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import net.prirenia.roadsignsunitedstates.idle
import views.*
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/** Each task of TaskRunnable, called as the library posts it. */
@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    /**
     * The application context shared by every task that needs one.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun adLoadTasksAnswerWithTheirAd() {
        // Task 4 (rewarded) runs in AdsTest through RewardedAd.load.
        val got = ArrayList<String>()
        // The same request serves all three ad tasks.
        val request = AdRequest(k1_2(14))
        TaskRunnable(context, "u0", request, object : AdLoadCallback() {
            override fun onAdLoaded(ad: Any?) { got += (ad as InterstitialAd).adUnitId }
        }, 0).run()
        TaskRunnable(context, "u5", request, object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) { got += ad.adUnitId }
        }, 5).run()
        TaskRunnable(context, "u14", request, object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) { got += ad.adUnitId + ad.orientation }
        }, 14).run()
        // idle runs whatever the loads posted before the list is read.
        idle()
        // The app-open entry joins the unit id and the orientation, so "u14" with an orientation
        // of 3 gives "u143".
        assertEquals(listOf("u0", "u5", "u143"), got)
    }

    @Test
    fun adStatsTasksQueueAndSend() {
        val params = zzdtk(mapOf("a" to "1"))
        val to = ArrayDeque<Any?>()
        val of = ArrayDeque<Any?>()
        // Task 1 copies the parameters into each deque and adds a label naming that deque.
        TaskRunnable(HostSet(), params, to, of, 1).run()
        assertEquals(listOf(mapOf("a" to "1", "label" to "to"), mapOf("a" to "1", "label" to "of")), to + of)
        val tracker = zzdtu(mapOf("b" to "2"))
        // Pairs with an empty key or an empty value are dropped, and the action is added under
        // "action".
        TaskRunnable(tracker, null, "click", arrayOf(Pair("k", "v"), Pair("", "x"), Pair("e", ""))).run()
        // A given map replaces the tracker's own b=2, and an empty action adds no key, so only a=1
        // is sent.
        TaskRunnable(tracker, params, "", arrayOf<Pair<String, String>>()).run()
        // Task 3 adds the value "shown" under the key "event".
        TaskRunnable(MeasurementSession(tracker), "event", "shown", params, 3).run()
        val sent = listOf(mapOf("b" to "2", "action" to "click", "k" to "v"), mapOf("a" to "1"), mapOf("a" to "1", "event" to "shown"))
        assertEquals(sent, tracker.sent)
    }

    @Test
    fun measurementTasksGoThroughTheService() {
        val provider = ServiceProvider(context)
        val service = provider.measurement()
        val dynamite = AppMeasurementDynamiteService(provider)
        val got = ArrayList<Bundle>()
        val receiver = zzdi { got += it }
        val event = EventData("shown", Bundle(), "app")
        // With no package installed, this answers with an empty byte array.
        TaskRunnable(dynamite, receiver, event, "id").run()
        assertEquals(0, got.last().getByteArray("r")!!.size)
        // Task 10 answers with no bytes at all under "r".
        TaskRunnable(service, event, "id", receiver, 10, false).run()
        assertNull(got.last().getByteArray("r"))

        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
            longVersionCode = 12451000
        })
        // From here the proxy's answers show up in the bundles, which they did not before the
        // package was installed.
        service.proxy = object : ServiceProxy {
            override fun triggerUris(params: Bundle, session: SessionConfig) = listOf(params)
            override fun bundleEvent(event: EventData, appId: String) = "${event.name}@$appId".toByteArray()
            override fun userProperties(origin: String, name: String, session: SessionConfig) =
                listOf(Bundle().apply { putString(origin, name) })
        }
        TaskRunnable(dynamite, receiver, event, "id").run()
        TaskRunnable(receiver, "origin", "name", dynamite, 7).run()
        val properties = AtomicReference<Any?>()
        TaskRunnable(properties, "o", "n", ServiceHolder(provider), 8).run()
        idle()
        // got[2] comes from the dynamite call above: the event name and app id joined by "@".
        assertEquals("shown@id", String(got[2].getByteArray("r")!!))
        // got[3] holds the user properties from task 7, with the name stored under the origin key.
        assertEquals("name", got[3].getParcelableArrayList<Bundle>("r")!![0].getString("origin"))
        // Task 8 puts its list of property bundles into the reference.
        assertEquals("n", ((properties.get() as List<*>)[0] as Bundle).getString("o"))
        val uris = AtomicReference<Any?>()
        val query = Bundle()
        TaskRunnable(uris, SessionConfig(), query, service, 9).run()
        // Task 9 stores the trigger list, which the proxy returns as the query itself.
        assertEquals(listOf(query), uris.get())
        TaskRunnable(EventTask(provider), "origin", "opened", Bundle()).run()
        val (logged, origin) = provider.events.last()
        // The event is logged with origin "auto", and the given origin is passed separately.
        assertEquals(listOf("opened", "auto", "origin"), listOf(logged.name, logged.origin, origin))
    }

    @Test
    fun menuWorkAndInsetsTasks() {
        // 12: only an enabled submenu item is opened.
        val menu = MenuBuilder(context)
        var clicks = 0
        val item = menu.addSubMenu("More").item as MenuItemImpl
        item.setOnMenuItemClickListener { clicks++; true }
        val popup = T_2().apply { l = MenuPopupHolder() }
        // An enabled item with a host is opened, so its listener runs once.
        TaskRunnable(MenuPresenterHost(MenuBuilder(context)), item, menu, popup, 12).run()
        item.isEnabled = false
        TaskRunnable(null, item, menu, popup, 12).run()
        // The disabled item with a null host is not opened, so the count stays 1.
        assertEquals(1, clicks)
        // Neither call leaves the popup suppressed.
        assertFalse((popup.l as MenuPopupHolder).suppressed)

        // 13: progress is kept for a running spec only; an unknown spec fails.
        val db = WorkDatabase_Impl()
        val id = UUID.randomUUID()
        // The spec starts in state 2, in which the first progress, 50, is kept.
        db.specs["$id"] = WorkSpec("$id", 2)
        val futures = List(3) { SettableFuture<Void>() }
        TaskRunnable(id, Data(mapOf("p" to 50)), futures[0], WorkProgressUpdater(db), 13).run()
        db.specs["$id"]!!.state = 3
        // After the state changes to 3, the 90 is not stored.
        TaskRunnable(id, Data(mapOf("p" to 90)), futures[1], WorkProgressUpdater(db), 13).run()
        // A random id matches no spec.
        TaskRunnable(UUID.randomUUID(), Data(emptyMap()), futures[2], WorkProgressUpdater(db), 13).run()
        assertEquals(mapOf("p" to 50), db.progress["$id"]!!.values)
        assertTrue(futures.all { it.isDone })
        // Only the unknown spec's future fails; the other two complete normally.
        assertEquals(listOf(false, false, true), futures.map { it.isCompletedExceptionally })

        // Other ids: the start reaches the view tree, then the animator runs.
        val parent = FrameLayout(context)
        val child = View(context).also { parent.addView(it) }
        val started = ArrayList<View>()
        // Each callback records its view, so the order of the starts can be checked.
        ViewHelper.setCallback(parent) { _, _ -> started += parent }
        ViewHelper.setCallback(child) { _, _ -> started += child }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // Id 99 takes the default branch.
        TaskRunnable(parent, WindowInsetsAnimationCompat(0, null, 0), WindowInsetsAnimationCompat.BoundsCompat(Insets.NONE, Insets.NONE), animator, 99).run()
        // The start reaches the parent first and then its child.
        assertEquals(listOf(parent, child), started)
        assertTrue(animator.isStarted)
    }
}
