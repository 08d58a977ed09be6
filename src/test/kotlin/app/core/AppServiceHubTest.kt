/*
 * JUnit checks of AppServiceHub instances built from a kind number: one numeric function and one
 * listener dispatch.
 */
package app.core

import org.junit.Assert.*
import org.junit.Test

/** The kinds of AppServiceHub that compute or dispatch (its insets kind runs in MainMenuTest, its purchase hand-on in PurchasesTest). */
class AppServiceHubTest {
    @Test
    fun colourFunctionIsTheSrgbEncodingOfTheMagnitude() {
        val hub = AppServiceHub(0)
        assertEquals(0.0, hub.c(0.0), 0.0)
        assertEquals(0.01292, hub.c(0.001), 1e-12)
        // The expected values follow the sRGB curve. 0.001 is in the linear part (12.92 × 0.001 =
        // 0.01292), and 0.5 gives 1.055 × 0.5^(1/2.4) − 0.055 ≈ 0.73536. A negative input mirrors
        // the positive result.
        assertEquals(0.7353569830524495, hub.c(0.5), 1e-12)
        assertEquals(-hub.c(0.5), hub.c(-0.5), 0.0)
    }

    @Test
    fun listenerCallsDispatchByKind() {
        val calls = ArrayList<String>()
        val listener = object : f2.l_2 {
            override fun b() { calls += "b" }
            override fun c(transition: f2.n_2) { calls += "c" }
            override fun d() { calls += "d" }
            override fun e(transition: f2.n_2) { calls += "e" }
            override fun f(transition: f2.n_2) { calls += "f" }
        }
        // Each kind from 21 to 25 calls one listener method, and the loop order maps 22 to e, 23
        // to f, 24 to c, 25 to b and 21 to d.
        for (kind in listOf(22, 23, 24, 25, 21)) AppServiceHub(kind).d(listener, f2.n_2())
        assertEquals(listOf("e", "f", "c", "b", "d"), calls)
    }
}
