// Stand-in for Play Billing's PurchasesUpdatedListener: the store answers a purchase through it with a
// BillingResult and the purchases made.
package com.android.billingclient.api

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, list: List<*>?)
}
