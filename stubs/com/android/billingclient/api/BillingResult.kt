// Stand-in for Play Billing's BillingResult: the store's response code (0 = OK, 1 = user cancelled,
// 3 = billing unavailable) and its message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String)
