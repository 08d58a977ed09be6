// Stand-in for RevenueCat's model classes (com.revenuecat.purchases): Package, Offering,
// Offerings, CustomerInfo with its entitlements, PurchasesError(Code) and PurchaseParams.
package com.revenuecat.purchases

import android.app.Activity

/** A package of the offering; the stand-in store sells one product per package, under its identifier. */
class Package(val identifier: String)

class Offering(val availablePackages: List<Package>)

class Offerings(val current: Offering?)

class EntitlementInfo(val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }
}

/** What the account owns: one active entitlement per owned product, named like the product. */
class CustomerInfo(val entitlements: EntitlementInfos) {
    companion object {
        fun of(productIds: Set<String>) =
            CustomerInfo(EntitlementInfos(productIds.associateWith { EntitlementInfo(true) }))
    }
}

enum class PurchasesErrorCode(val description: String) {
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String?) {
    val message: String
        get() = code.description + (underlyingErrorMessage?.let { " $it" } ?: "")
}

class PurchaseParams(val packageToPurchase: Package) {
    class Builder(activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(packageToPurchase)
    }
}
