/*
 * Implements several callback and factory interfaces in one class, and the kind value given at
 * construction picks the branch in the two methods that switch on it. create returns a shared
 * executor, the UI executor or a registrar-built component for each kind. d forwards to one
 * listener method for each kind. The other overrides never read kind.
 */
package app.core

import android.util.Log
import android.view.View
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import com.google.android.ump.FormError
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.revenuecat.purchases.PurchasesOrchestrator
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.withSign

/**
 * kind is fixed at construction. Any value outside the listed cases falls to the default branch in
 * both create and d, so an unexpected kind does not throw there.
 */
class AppServiceHub(val kind: Int) : D4.C_2, ComponentFactory<Any>, androidx.core.view.OnApplyWindowInsetsListener, OnConsentInfoUpdateFailureListener, w2.s_2, f2.m_2, k0.j {
    override fun create(o: ComponentContainer): Any {
        return when (kind) {
            14 -> ExecutorsRegistrar.a.get()
            15 -> ExecutorsRegistrar.c.get()
            16 -> ExecutorsRegistrar.b.get()
            17 -> UiExecutor.INSTANCE
            18 -> TransportRegistrar.a(o)
            else -> FirebaseInstallationsRegistrar.a(o)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // The system bars' insets replace the view's existing padding. The insets are returned
        // unconsumed, so children still see them.
        val i = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        view.setPadding(i.left, i.top, i.right, i.bottom)
        return insets
    }

    /**
     * Maps the magnitude through a linear segment below the threshold and a power curve above it,
     * then restores the sign of d, so c(-x) equals -c(x). For example, 0.001 gives about 0.0129
     * and -0.001 gives about -0.0129. At the threshold both branches give about 0.0404, so the
     * curve does not jump.
     */
    override fun c(d: Double): Double {
        return abs(d).let {
            when {
                it < 0.0031308049535603718 -> it / 0.07739938080495357
                else -> (it.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
            }
        }.withSign(d)
    }

    /**
     * Each call invokes exactly one listener method. Kinds 22 to 24 pass subject along, while 25
     * and every other kind call a method that takes no argument.
     */
    override fun d(listener: f2.l_2, subject: f2.n_2) {
        when (kind) {
            22 -> listener.e(subject)
            23 -> listener.f(subject)
            24 -> listener.c(subject)
            25 -> listener.b()
            else -> listener.d()
        }
    }

    /**
     * The failure is only logged; nothing is retried or rethrown.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("RoadSignsUnitedStates", "${error.errorCode}: ${error.message}")
    }

    override fun onPurchasesUpdated(result: w2.i, list: List<*>?) {
        PurchasesOrchestrator.a(result, list)
    }
}
