/*
 * Holds two untyped slots, primary and payload, whose contents depend on which constructor ran.
 * Each helper casts those slots to one expected pairing. The Context constructor suits
 * wrapMenuItem, which stores its wrapper cache in payload. The no-argument constructor's array
 * backs updateRange, and the registry and subscription pair backs releaseSubscription. A
 * ServiceHost in payload backs register and unregister, which keep the live receiver in primary.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import B3.StateReceiver
import G1.Registry
import h.ServiceHost
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.core.internal.view.SupportMenuItem
import androidx.collection.ArrayMap
import r1.Subscription

public abstract class BroadcastBinder {

    /**
     * Holds a Context, a Registry or the registered StateReceiver, and stays null for the other
     * constructors until register runs.
     */
    public var primary: Any? = null
    public var payload: Any? = null

    public constructor(context: Context) {
        primary = context
    }

    public constructor() {
        // updateRange reuses this one buffer, so every non-null result is the same array and is
        // overwritten by the next call.
        payload = IntArray(2)
    }

    public constructor(registry: Registry, subscription: Subscription) {
        primary = registry
        payload = subscription
    }

    public constructor(host: ServiceHost) {
        payload = host
    }

    public abstract val size: Int

    public abstract fun createFilter(): IntentFilter

    public abstract fun computeRange(index: Int): IntArray?

    public abstract fun computeBounds(count: Int): IntArray?

    public fun wrapMenuItem(menuItem: MenuItem?): MenuItem? {
        return if (menuItem is SupportMenuItem) {
            // The cache is created lazily here. It is shared by every later call, so repeated
            // wraps of one SupportMenuItem return the same wrapper.
            payload = payload ?: ArrayMap<SupportMenuItem, MenuItem>(0)
            @Suppress("UNCHECKED_CAST")
            val cache = payload as ArrayMap<SupportMenuItem, MenuItem>
            var wrapper = cache[menuItem]
            if (wrapper == null) {
                wrapper = MenuItemWrapperICS(primary as Context, menuItem)
                cache[menuItem] = wrapper
            }
            wrapper
        } else menuItem
    }

    public fun releaseSubscription() {
        val registry = primary as Registry
        val subscriptions = registry.subscriptions
        // The registry is unregistered only when this call removed the subscription and left the
        // set empty. A repeated call finds nothing to remove and does nothing.
        if (subscriptions.remove(payload as Subscription) && subscriptions.isEmpty()) registry.unregister()
    }

    /**
     * For example, updateRange(2, 5) fills and returns the shared buffer as [2, 5], while
     * updateRange(3, 3) or any negative argument gives null and leaves the buffer unchanged.
     */
    public fun updateRange(first: Int, bound: Int): IntArray? =
        if (first < 0 || bound < 0 || first == bound) null
        else {
            val range = payload as IntArray
            range[0] = first
            range[1] = bound
            range
        }

    public abstract fun reset()

    public fun getText(): String = primary as String

    public fun unregister() {
        // With no receiver held this returns at once, so a second unregister does nothing.
        val receiver = primary as StateReceiver? ?: return
        try {
            (payload as ServiceHost).context.unregisterReceiver(receiver)
        } catch (_: IllegalArgumentException) {
            // Ignore receiver not registered
        }
        // Because primary is cleared, the next register always builds a fresh StateReceiver.
        primary = null
    }

    public fun register() {
        // Dropping the previous receiver first keeps at most one receiver from this instance
        // registered, and a repeated register picks up a changed filter.
        unregister()
        val filter = createFilter()
        // With no actions, nothing stays registered, since unregister has already cleared primary.
        if (filter.countActions() == 0) return
        primary = primary ?: StateReceiver(this, 4)
        (payload as ServiceHost).context.registerReceiver(primary as StateReceiver, filter)
    }
}
