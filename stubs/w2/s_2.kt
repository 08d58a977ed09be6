// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated w2.s_2): the store answers a
// purchase through it with a BillingResult and the purchases made.
package w2

interface s_2 {
    fun onPurchasesUpdated(result: i, list: List<*>?)
}
