package app.core

import android.os.Looper
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.*
import com.google.firebase.datatransport.TransportFactory
import com.google.firebase.installations.FirebaseInstallations
import com.revenuecat.purchases.*
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/** Issue 13 (and issue 3's insets): each kind of AppServiceHub. */
@RunWith(RobolectricTestRunner::class)
class AppServiceHubTest {
    @Test
    fun componentFactoriesMakeTheirComponents() {
        val context = RuntimeEnvironment.getApplication()
        val container = object : K0.o_2 {
            override fun <T> get(type: Class<T>): T = type.cast(context)!!
        }
        val background = AppServiceHub(14).a(container)
        assertSame(background, AppServiceHub(14).a(container))
        assertNotSame(background, AppServiceHub(16).a(container))
        assertNotSame(background, AppServiceHub(15).a(container))
        var onMain = false
        (AppServiceHub(17).a(container) as Executor).execute { onMain = Looper.myLooper() == Looper.getMainLooper() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onMain)
        assertSame(context, (AppServiceHub(18).a(container) as TransportFactory).context)
        assertSame(context, (AppServiceHub(0).a(container) as FirebaseInstallations).context)
    }

    @Test
    fun colourFunctionIsTheSrgbEncodingOfTheMagnitude() {
        val hub = AppServiceHub(0)
        assertEquals(0.0, hub.c(0.0), 0.0)
        assertEquals(0.01292, hub.c(0.001), 1e-12)
        assertEquals(0.7353569830524495, hub.c(0.5), 1e-12)
        assertEquals(-hub.c(0.5), hub.c(-0.5), 0.0)
    }

    @Test
    fun listenerCallsAndPurchasesHandOn() {
        val calls = ArrayList<String>()
        val listener = object : f2.l_2 {
            override fun b() { calls += "b" }
            override fun c(transition: f2.n_2) { calls += "c" }
            override fun d() { calls += "d" }
            override fun e(transition: f2.n_2) { calls += "e" }
            override fun f(transition: f2.n_2) { calls += "f" }
        }
        for (kind in listOf(22, 23, 24, 25, 21)) AppServiceHub(kind).d(listener, f2.n_2())
        assertEquals(listOf("e", "f", "c", "b", "d"), calls)

        var cancelled: Boolean? = null
        PurchasesOrchestrator.pendingCallback = object : PurchaseCallback {
            override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {}
            override fun onError(error: PurchasesError, userCancelled: Boolean) { cancelled = userCancelled }
        }
        AppServiceHub(0).onPurchasesUpdated(w2.i(1, "User cancelled"), null)
        assertEquals(true, cancelled)
    }

    @Test
    fun kind19PadsTheRootBySystemBarInsets() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.main_activity)
        val bars = Insets.of(1, 2, 3, 4)
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), bars).build()
        val passed = ViewCompat.dispatchApplyWindowInsets(root, insets)
        assertEquals(listOf(1, 2, 3, 4), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
        assertEquals(bars, passed.getInsets(WindowInsetsCompat.Type.systemBars()))
    }
}
