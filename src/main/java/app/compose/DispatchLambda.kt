/*
 * Packs many unrelated one-argument callbacks into one class: the constructor stores a captured
 * object and a kind code, and invoke casts both the argument and captured to the types that kind
 * expects, then runs that branch. Branches copy graphics-layer properties, draw, format
 * collections and maps, convert Oklab colors, consume scroll deltas, forward pointer and layout
 * events, and dispose precomposed slots. A kind paired with the wrong captured type fails with a
 * ClassCastException only when invoke runs.
 */
package app.compose

import Q.F_2
import j0.ShadowGraphicsLayerElement
import j0.H_2
import j0.M_2
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle
import kotlin.jvm.internal.Lambda
import u.W_2
import u.j
import v.m0_2
import v.r_2
import x.j0_2
import x.r0_2
import z0.z_2

/** One-argument lambda; [kind] picks the body and [captured] is the value it works on. */
class DispatchLambda(val captured: Any?, val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Wraps a two-argument listener as kind 8, which calls it with an entry's current value and a
     * Float converted back from that entry's vector.
     */
    constructor(listener: (Any?, Any?) -> Unit) : this(listener, 8)

    /**
     * Kinds 0 to 16 have their own branches; any other value falls to the last branch, which
     * treats the argument as a map entry holding a precomposed slot handle.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The captured block runs on the layout before drawContent is called.
        0 -> { val layout = p1 as B0.J_2; (captured as (B0.J_2) -> Unit).invoke(layout); layout.drawContent(); Unit }
        // Shadow elevation is the scope's density times w.l_2.d; of these properties only clip
        // sets a change bit (0x4000), while shape and both shadow colors are copied without
        // marking.
        1 -> { val scope = p1 as j0.J_2; val element = captured as ShadowGraphicsLayerElement; val factor = w.l_2.d; scope.shadowElevation = scope.graphicsDensity.density * factor; scope.shape = element.shape; val clip = element.clip; if (scope.clip != clip) { scope.mutatedFields = scope.mutatedFields or 0x4000; scope.clip = clip }; scope.ambientShadowColor = element.ambientColor; scope.spotShadowColor = element.spotColor; Unit }
        // Each property sets its bit in scope.mutatedFields only when the new value differs, so
        // mutatedFields records just the changed properties.
        2 -> { val scope = p1 as j0.J_2; val source = captured as M_2; if (scope.scaleX != source.scaleX) { scope.mutatedFields = 1 or scope.mutatedFields; scope.scaleX = source.scaleX }; if (scope.scaleY != source.scaleY) { scope.mutatedFields = scope.mutatedFields or 2; scope.scaleY = source.scaleY }; scope.alpha = source.alpha; scope.shadowElevation = source.shadowElevation; if (scope.cameraDistance != source.cameraDistance) { scope.mutatedFields = scope.mutatedFields or 0x800; scope.cameraDistance = source.cameraDistance }; if (scope.transformOrigin != source.transformOrigin) { scope.mutatedFields = scope.mutatedFields or 0x1000; scope.transformOrigin = source.transformOrigin }; scope.shape = source.shape; if (scope.clip != source.clip) { scope.mutatedFields = scope.mutatedFields or 0x4000; scope.clip = source.clip }; if ((null as Any?) != null) { scope.mutatedFields = scope.mutatedFields or 0x20000 }; scope.ambientShadowColor = source.ambientShadowColor; scope.spotShadowColor = source.spotShadowColor; if (!H_2.n(0)) { scope.mutatedFields = scope.mutatedFields or 0x8000 }; Unit }
        // The node draws first through g, then its optional block i runs with the same DrawScope.
        3 -> { val drawScope = p1 as DrawScope; val node = captured as p0.c_2; node.g(drawScope); val block = node.i; if (block != null) { (block as (DrawScope) -> Any?).invoke(drawScope) }; Unit }
        // The captured owner prints as (this), so a self-reference is not formatted through its
        // own toString.
        4 -> { val key = p1; if (key === (captured as r.x_2)) "(this)" else key.toString() }
        // v1 is alpha, v2 lightness, v3 and v4 the a and b axes; each is clamped to Oklab's range
        // before conversion, so v3 = 0.7 becomes 0.5 and v1 = 1.2 becomes 1.0.
        5 -> { val color = p1 as AnimationVector4D; val first = color.v2.coerceIn(0.0f, 1.0f); val second = color.v3.coerceIn(-0.5f, 0.5f); val third = color.v4.coerceIn(-0.5f, 0.5f); val alpha = color.v1.coerceIn(0.0f, 1.0f); Color(first, second, third, alpha, ColorSpaces.Oklab).convert(captured as ColorSpace) }
        // The captured collection prints as (this Collection) when it contains itself.
        6 -> { val item = p1; if (item === (captured as AbstractCollection<*>)) "(this Collection)" else item.toString() }
        // Either side that is the map itself prints as (this Map), giving text such as k=(this
        // Map).
        7 -> { val entry = p1 as Map.Entry<*, *>; val map: AbstractMap<*, *> = captured as AbstractMap<*, *>; val key = entry.key; val value = entry.value; val ks = if (key === map) "(this Map)" else key.toString(); val vs = if (value === map) "(this Map)" else value.toString(); "$ks=$vs" }
        // The value comes from e and the Float from vector f.
        8 -> { val entry = p1 as j; val value = entry.e.value; val converted = Float.VectorConverter.convertFromVector.invoke(entry.f); (captured as (Any?, Any?) -> Unit).invoke(value, converted); Unit }
        // The scope argument is unused; the branch returns B.q_2 called with the captured W_2 and
        // 6.
        9 -> { val scope: F_2 = p1 as F_2; B.q_2(captured as W_2, 6) }
        // The offset is ignored and onClick fires only while the owner is enabled.
        10 -> { val offset = p1 as Offset; val owner: r_2 = captured as r_2; if (owner.enabled) { owner.onClick.invoke() }; Unit }
        // Only whole units move the position; the fraction carries over in state.accumulator. With
        // position 10, delta 2.4, accumulator 0 and max 100, position becomes 12, accumulator 0.4,
        // and 2.4 is returned. With max 11, position becomes 11 and 1 is returned.
        11 -> { val delta = (p1 as Number).toFloat(); val state = captured as m0_2; val target = state.valueState.intValue + delta + state.accumulator; val clamped = target.coerceIn(0.0f, state.maxValueState.intValue.toFloat()); val unchanged = target == clamped; val position = state.valueState; val consumed = clamped - position.intValue; val rounded = Math.round(consumed); position.intValue = position.intValue + rounded; state.accumulator = consumed - rounded; if (!unchanged) consumed else delta }
        // The failure goes to the pending n, if any, and n is then cleared, so a second failure
        // reaches nothing.
        12 -> { val cause = p1 as Throwable; val owner = captured as v0.x_2; owner.n?.k(cause); owner.n = null; Unit }
        // Each new position replaces the captured holder's status value, wrapped by w.n_2.
        13 -> { val position = p1 as Offset; val boxed = w.n_2(position); (captured as w.p_2).status.value = boxed; Unit }
        // The event's contents are ignored; any pointer event just triggers the captured callback.
        14 -> { val event: PointerEvent = p1 as PointerEvent; (captured as () -> Unit).invoke(); Unit }
        // The latest coordinates overwrite the previous value in P.C.
        15 -> { val coordinates: z0.n_2 = p1 as z0.n_2; (captured as j0_2).P.C = coordinates; Unit }
        // The offset is passed to r0_2.a together with the state's own h and g.
        16 -> { val offset = p1 as Offset; val state: r0_2 = captured as r0_2; r0_2.a(state, state.h, offset, state.g) }
        else -> { val entry = p1 as Map.Entry<*, *>; val key = entry.key; val value = entry.value as PrecomposedSlotHandle; val origin = captured as z_2; val idx = origin.x.j(key); var keep = true; if (idx >= 0 && idx < origin.p) { keep = false } else { value.dispose() }; keep }
    }
}
