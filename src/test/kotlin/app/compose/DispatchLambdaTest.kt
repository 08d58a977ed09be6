/*
 * Unit tests for DispatchLambda, which picks its behaviour from a kind number given with a
 * captured value and applies it to invoke's argument. run builds a fresh instance for each call.
 * oklab passes a four-channel animation vector to kind 5 with the sRGB space captured and returns
 * the colour's packed bits. density supplies a scale of 2 and a font scale of 1.5 to the
 * graphics-layer kinds.
 */
package app.compose

import B0.J_2
import androidx.compose.ui.unit.Density
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import org.junit.Assert.*
import org.junit.Test

class DispatchLambdaTest {
    private val calls = ArrayList<Any?>()
    private val density = object : Density { override val density = 2f; override val fontScale = 1.5f }
    private fun run(captured: Any?, kind: Int, arg: Any?) = DispatchLambda(captured, kind).invoke(arg)
    private fun oklab(vararg v: Float) = (run(ColorSpaces.Srgb, 5, AnimationVector4D(v[0], v[1], v[2], v[3])) as Color).value.toLong()

    @Test
    fun drawAndGraphicsLayerKinds() {
        // The expected list fixes the order: kind 0 logs the captured call before the argument's,
        // and kind 3 logs the node's block before its extra one.
        run({ _: J_2 -> calls += "behind" }, 0, J_2 { calls += "content" })
        run(p0.c_2 { calls += "node" }.apply { i = { calls += "extra" } }, 3, androidx.compose.ui.graphics.drawscope.CanvasDrawScope())
        assertEquals(listOf("behind", "content", "node", "extra"), calls)
        // Kind 1 is expected to copy the element's shape and clip flag onto the layer, with its
        // last argument ending up as spotShadowColor.
        val shadow = j0.J_2(density).also { run(j0.ShadowGraphicsLayerElement(CircleShape, true, 1L, 2L), 1, it) }
        assertTrue(shadow.shadowElevation == 6f && shadow.shape == CircleShape && shadow.clip && shadow.spotShadowColor == 2L)
        // Only the properties that change mark their bits.
        val black = Color.Black.value.toLong()
        val layer = j0.J_2(density).also { run(j0.M_2(2f, 1f, 1f, 0f, 8f, 7L, RectangleShape, false, black, black), 2, it) }
        // Infix or binds tighter than ==, so the expected mutatedFields is 0x1001.
        assertTrue(layer.mutatedFields == 1 or 0x1000 && layer.transformOrigin == 7L)
    }

    @Test
    fun toStringAndConverterKinds() {
        val self = r.x_2()
        // Kind 4 prints its argument, except the captured object itself, which prints as (this).
        assertEquals(listOf("(this)", "5"), listOf(run(self, 4, self), run(self, 4, 5)))
        val collection = object : AbstractList<Int>() { override val size = 0; override fun get(index: Int) = 0 }
        // The collection and map kinds do the same inside their string forms; an entry whose value
        // is the map prints as 1=(this Map).
        assertEquals("(this Collection)", run(collection, 6, collection))
        val map = object : AbstractMap<Any?, Any?>() { override val entries = mapOf(1 to 2).entries }
        assertEquals("1=(this Map)", run(map, 7, mapOf(1 to map).entries.first()))
        // Channels are clamped: out-of-range input gives the colour at the range's edge.
        assertEquals(1f, Color(oklab(1.5f, 1.2f, 0f, 0f).toULong()).red, 0.01f)
        // 0.9 and -0.9 give the same colour as 0.5 and -0.5, so those two channels stop at ±0.5.
        assertEquals(oklab(1f, 1f, 0.5f, -0.5f), oklab(1f, 1f, 0.9f, -0.9f))
        val state = object : State<Float> { override val value = 3f }
        // The two-argument lambda is expected to receive 3 from the state and 2 from the vector.
        DispatchLambda { value: Any?, velocity: Any? -> calls.add(listOf(value, velocity)) }.invoke(u.j(state, AnimationVector1D(2f)))
        assertEquals(listOf(listOf(3f, 2f)), calls)
        assertEquals(6, (run(u.W_2(), 9, Q.F_2()) as B.q_2).m)
    }

    @Test
    fun scrollKeepsTheFractionAndStopsAtTheEnd() {
        val state = v.m0_2(10, 100)
        // Kind 11 adds 2.4 to a value of 10: the whole part moves the value to 12, 0.4 stays in
        // the accumulator, and the full 2.4 is returned.
        assertEquals(2.4f, run(state, 11, 2.4f) as Float, 1e-4f)
        assertTrue(state.valueState.intValue == 12 && Math.abs(state.accumulator - 0.4f) < 1e-4f)
        val end = v.m0_2(10, 11)
        // With the end at 11, only 1 is consumed and the value stops there.
        assertEquals(listOf(1f, 11), listOf(run(end, 11, 2.4f), end.valueState.intValue))
    }

    @Test
    fun pointerAndSlotKinds() {
        // The disabled target does not call its block, so only "click" is logged.
        run(v.r_2(true) { calls += "click" }, 10, Offset.Zero)
        run(v.r_2(false) { calls += "disabled" }, 10, Offset.Zero)
        val handler = v0.x_2().apply { n = v0.x_2.Awaiter { calls += it.message } }
        // Kind 12 passes on the first exception's message and ignores the second, so only "gone"
        // is logged.
        run(handler, 12, Exception("gone"))
        run(handler, 12, Exception("again"))
        run({ calls += "action" }, 14, androidx.compose.ui.input.pointer.PointerEvent(emptyList()))
        assertEquals(listOf("click", "gone", "action"), calls)
        val menu = w.p_2().also { run(it, 13, Offset(1f, 2f)) }
        assertEquals(Offset(1f, 2f), (menu.status.value as w.n_2).offset)
        assertNotNull(x.j0_2().also { run(it, 15, z0.n_2()) }.P.C)
        // Kind 16 subtracts the first offset and adds the second: (12 − 10 + 0, 3 − 0 + 5) = (2,
        // 8).
        val mapped = run(x.r0_2(Offset(10f, 0f), Offset(0f, 5f)), 16, Offset(12f, 3f)) as Offset
        assertEquals(Offset(2f, 8f), mapped)
        // Active slots stay; the others are disposed and dropped.
        val slots = z0.z_2().apply { x.addAll(listOf("a", "b")); p = 1 }
        val entries = listOf("a", "b", "c").associateWith { key -> object : androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle { override fun dispose() { calls += key } } }.entries
        // Kind 17 returns false for "a", which stays, and true for "b" and "c", whose handles are
        // disposed in that order.
        assertEquals(listOf(false, true, true), entries.map { run(slots, 17, it) })
        assertEquals(listOf("b", "c"), calls.takeLast(2))
    }
}
