/*
 * Robolectric tests for activity plumbing built on BaseActivity: the result registry, the
 * ComponentInitializer kinds, DelayedActivityTask, the fully-drawn executor, the night-mode check
 * and BroadcastBinder. TestActivity swaps the platform back-invoked dispatcher for one that
 * records callbacks in a list, so tests can count what the back-press code registers. It also
 * counts invalidateOptionsMenu calls. Binder is a minimal BroadcastBinder whose reset only counts,
 * so a received broadcast shows up in resets.
 */
package app.activity

import G1.Registry
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.SavedStateViewModelFactory
import app.base.BaseActivity
import app.contract.ResultContract
import app.core.BroadcastBinder
import h.ServiceHost
import net.prirenia.roadsignsunitedstates.idle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import r1.Subscription
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ActivityPiecesTest {

    /** Keeps what is registered on its back-invoked dispatcher and counts menu invalidations. */
    class TestActivity : BaseActivity() {
        val backCallbacks = mutableListOf<OnBackInvokedCallback>()
        var menuInvalidations = 0
        /**
         * Registration ignores priority, and unregistering a callback that is not in the list
         * leaves the list unchanged.
         */
        private val dispatcher = object : OnBackInvokedDispatcher {
            override fun registerOnBackInvokedCallback(priority: Int, callback: OnBackInvokedCallback) {
                backCallbacks += callback
            }

            override fun unregisterOnBackInvokedCallback(callback: OnBackInvokedCallback) {
                backCallbacks -= callback
            }
        }

        override fun getOnBackInvokedDispatcher() = dispatcher

        /**
         * Counts each call before handing on to the platform behaviour; DelayedActivityTask kind 0
         * is checked against this count.
         */
        override fun invalidateOptionsMenu() {
            menuInvalidations++
            super.invalidateOptionsMenu()
        }
    }

    /**
     * The four constructors mirror BroadcastBinder's, so each test builds the binder in the mode
     * it checks: a context for menu wrapping, none for ranges, a registry and subscription for
     * release, and a ServiceHost for receiving.
     */
    class Binder : BroadcastBinder {
        constructor(context: Context) : super(context)
        constructor() : super()
        constructor(registry: Registry, subscription: Subscription) : super(registry, subscription)
        constructor(host: ServiceHost) : super(host)

        var resets = 0
        override val size get() = resets
        /**
         * ACTION_TIME_CHANGED is used because the test can send it itself with sendBroadcast.
         */
        override fun createFilter() = IntentFilter(Intent.ACTION_TIME_CHANGED)
        override fun computeRange(index: Int) = null
        override fun computeBounds(count: Int) = null
        override fun reset() {
            resets++
        }
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so each test starts from a
     * resumed activity.
     */
    private fun activity() = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    /**
     * Starts enabled, so it takes part in dispatch and in the platform registration count.
     */
    private fun enabledCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = Unit
    }

    @Test
    fun resultRegistryDeliversLaunchedAndStoredResultsUnderStableCodes() {
        val activity = activity()
        val registry = activity.resultRegistry
        val contract = object : ResultContract {
            override fun createIntent(context: Context, input: Any?) = Intent("pick").putExtra("q", input as String)
            // With no "a" extra the result parses to "code " plus the result code, so a cancel
            // with null data becomes "code 0", since RESULT_CANCELED is 0.
            override fun parseResult(data: Intent?, resultCode: Int) = data?.getStringExtra("a") ?: "code $resultCode"
        }
        val got = mutableListOf<Any?>()
        val launcher = registry.register("k", contract) { got += it }
        launcher.launch("x")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("x", started.intent.getStringExtra("q"))
        // Feeds the result back under the request code that launch chose, and it reaches the
        // callback parsed as "yes".
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("a", "yes"))
        assertEquals(listOf("yes"), got)
        // Not launched for: kept, then handed once to the next register; an empty result parses too.
        assertTrue(registry.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null))
        assertEquals(1, got.size)
        // The first register under the same key receives the held result and the second receives
        // nothing, so the list grows by exactly one.
        registry.register("k", contract) { got += it }
        registry.register("k", contract) { got += it }
        assertEquals(listOf("yes", "code 0"), got)
        launcher.launch("y")
        // The key keeps its request code across registrations.
        assertEquals(started.requestCode, shadowOf(activity).nextStartedActivityForResult.requestCode)
        // An unknown request code is not handled, so the call returns false.
        assertFalse(registry.onActivityResult(1, Activity.RESULT_OK, null))
    }

    @Test
    fun componentInitializerMakesFactoryReportStateAndBackGate() {
        val activity = activity()
        // Kind 0 yields the saved-state view-model factory.
        assertTrue(ComponentInitializer(activity, 0)() is SavedStateViewModelFactory)
        // The activity's own fully-drawn state, used to check that the other state's report
        // reaches it.
        val own = activity.fullyDrawnStateLazy.value as FullyDrawnState
        val other = ComponentInitializer(activity, 2)() as FullyDrawnState
        // Adding and then removing the only reporter brings the count to zero. That schedules the
        // report instead of running it at once, so the flag is still false on the next line.
        other.reporter.addReporter()
        other.reporter.removeReporter()
        assertFalse(other.hasFullyDrawnReported)
        idle(100) // the report runs on the next frame, and its kind-1 callback reports the activity
        assertTrue(other.hasFullyDrawnReported && own.hasFullyDrawnReported)

        val before = activity.backCallbacks.size
        // Kind 3 gives a back-press dispatcher tied to the platform dispatcher, and adding an
        // enabled callback registers one platform callback.
        val gate = ComponentInitializer(activity, 3)() as OnBackPressedDispatcher
        val callback = enabledCallback()
        gate.addCallback(callback)
        assertEquals(before + 1, activity.backCallbacks.size)
        lateinit var offMain: OnBackPressedDispatcher
        // When built off the main thread, the dispatcher only registers its platform callback
        // after idle(), so the count stays at before + 1 until then.
        thread { offMain = ComponentInitializer(activity, 3)() as OnBackPressedDispatcher }.join()
        offMain.addCallback(enabledCallback())
        assertEquals(before + 1, activity.backCallbacks.size)
        idle(100)
        assertEquals(before + 2, activity.backCallbacks.size)
        // Disabling the only enabled callback of gate unregisters its platform callback, and the
        // count drops back by one.
        callback.isEnabled = false
        assertEquals(before + 1, activity.backCallbacks.size)
        gate.onBackPressed() // no enabled callback: the activity's own back handling
        assertTrue(activity.isFinishing)

        val platform = OnBackInvokedCallback {}
        // BackDispatchCompat registers straight on the activity's dispatcher, which here is the
        // recording one.
        BackDispatchCompat.registerBackCallback(BackDispatchCompat.getBackDispatcher(activity), platform)
        assertTrue(platform in activity.backCallbacks)
        BackDispatchCompat.unregisterBackCallback(activity.onBackInvokedDispatcher, platform)
        assertFalse(platform in activity.backCallbacks)
    }

    @Test
    fun delayedTaskInvalidatesMenuOrGoesBackIgnoringOnlyKnownFailures() {
        val activity = activity()
        val invalidations = activity.menuInvalidations
        // Kind 0 invalidates the options menu exactly once per run.
        DelayedActivityTask(activity, 0).run()
        assertEquals(invalidations + 1, activity.menuInvalidations)
        // Kind 1 must swallow the first two failures, whose messages are known; the third has
        // another message and must propagate.
        val failures = ArrayDeque(listOf(
            IllegalStateException("Can not perform this action after onSaveInstanceState"),
            NullPointerException("Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"),
            IllegalStateException("other")
        ))
        val failing = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = throw failures.removeFirst()
        }
        activity.onBackPressedDispatcher.addCallback(failing)
        val back = DelayedActivityTask(activity, 1)
        // Each run presses back once, and the callback throws the next queued failure.
        back.run()
        back.run()
        assertThrows(IllegalStateException::class.java) { back.run() }
        // With the callback removed, back falls to the activity's default handling, which finishes
        // it.
        failing.remove()
        assertFalse(activity.isFinishing)
        back.run()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fullyDrawnExecutorRunsOnDrawUntilReportedOrTimedOut() {
        val activity = activity()
        val executor = activity.fullyDrawnExecutor
        var runs = 0
        // Before any content is set, draws are not watched, so the task is posted to the next
        // frame.
        executor.execute { runs++ }
        idle(100) // not watching draws yet: runs on the next frame
        assertEquals(1, runs)
        // Setting content starts watching draws; a task now runs on a draw.
        activity.setContentView(View(activity))
        executor.execute { runs++ }
        executor.onDraw()
        executor.onDraw()
        idle(100)
        assertEquals(2, runs)
        // Draws are still watched until the activity reports fully drawn.
        assertTrue(executor.drawPending)
        // After the report, the next onDraw runs the waiting task at once and stops watching.
        activity.reportFullyDrawn()
        executor.execute { runs++ }
        executor.onDraw()
        assertEquals(3, runs)
        assertFalse(executor.drawPending)
        activity.setContentView(View(activity)) // new content: watched again
        assertTrue(executor.drawPending)
        // Past the timeout, reached here with 11 seconds of idle, the next onDraw stops watching
        // even without a report.
        idle(11_000)
        executor.onDraw()
        assertFalse(executor.drawPending)
    }

    @Test
    fun nightModeCheckReadsOnlyTheNightBits() {
        val context = RuntimeEnvironment.getApplication()
        fun resources(uiMode: Int) = context.createConfigurationContext(
            Configuration(context.resources.configuration).apply { this.uiMode = uiMode }
        ).resources
        // A type bit next to UI_MODE_NIGHT_YES still counts as night, because only the night bits
        // are compared.
        assertTrue(NightModeCheck(resources(Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_CAR)))
        assertFalse(NightModeCheck(resources(Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL)))
    }

    @Test
    fun broadcastBinderWrapsItemsKeepsRangesAndReceivers() {
        val context = RuntimeEnvironment.getApplication()
        val wrapping = Binder(context)
        val item = MenuBuilder(context).add("Stop")
        // Wrappers are cached per item, so asking again returns the same one; an item of another
        // kind comes back unwrapped.
        val wrapper = wrapping.wrapMenuItem(item)!!
        assertSame(wrapper, wrapping.wrapMenuItem(item))
        assertEquals("Stop", wrapper.title)
        val plain = RoboMenuItem()
        assertSame(plain, wrapping.wrapMenuItem(plain))

        val ranges = Binder()
        // A non-empty range comes back as [start, end], while an empty range such as (3, 3) or a
        // negative start gives null.
        assertArrayEquals(intArrayOf(2, 5), ranges.updateRange(2, 5))
        assertNull(ranges.updateRange(3, 3))
        assertNull(ranges.updateRange(-1, 3))

        val registry = Registry()
        val (a, b) = List(2) { Subscription() }
        registry.subscriptions += listOf(a, b)
        // Releasing a twice counts once, so the registry stays registered until b, the last
        // subscription, is released.
        Binder(registry, a).releaseSubscription()
        Binder(registry, a).releaseSubscription()
        assertTrue(registry.isRegistered)
        Binder(registry, b).releaseSubscription()
        assertFalse(registry.isRegistered)

        val receiving = Binder(ServiceHost(context))
        // A second register adds no second receiver, so one broadcast gives one reset.
        receiving.register()
        receiving.register()
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        idle(100)
        assertEquals(1, receiving.resets)
        receiving.unregister()
        // Unregistering twice does not throw, and later broadcasts no longer reset.
        receiving.unregister()
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        idle(100)
        assertEquals(1, receiving.resets)
    }
}
