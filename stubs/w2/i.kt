// Stand-in for Play Billing's BillingResult (obfuscated w2.i): the store's response code
// (0 = OK, 1 = user cancelled, 3 = billing unavailable) and its message.
package w2

class i(val responseCode: Int, val debugMessage: String)
