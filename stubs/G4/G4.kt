// Stand-ins for the UMP consent SDK's OnConsentInfoUpdateFailureListener (d_2) and FormError (h_2: a = error
// code, b = message).
package G4

fun interface d_2 {
    fun onConsentInfoUpdateFailure(error: h_2)
}

class h_2(@JvmField val a: Int, @JvmField val b: String)
