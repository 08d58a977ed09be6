// Stands in for the obfuscated G1 registry (unidentified library class): holds subscriptions until it is unregistered.
package G1

import r1.Subscription

class Registry {
    val subscriptions: MutableSet<Subscription> = LinkedHashSet()
    var isRegistered = true
        private set

    fun unregister() {
        isRegistered = false
    }
}
