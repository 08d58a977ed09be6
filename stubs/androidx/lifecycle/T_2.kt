// Stand-in for an obfuscated library class that R8 merged from several roles: konfetti's
// PartyFactory (built from an emitter config), Volley's ExecutorDelivery, AppCompat's
// cascading-menu hover listener and Compose's DragAndDropEvent. Each role keeps its value in l.
package androidx.lifecycle

import app.confetti.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

class T_2() {
    @JvmField var l: Any? = null

    // PartyFactory role: l holds the app.confetti.Party being built, with konfetti's defaults.
    constructor(emitter: EmitterConfig) : this() {
        l = Party(
            angle = 0, spread = 360, speed = 30f, maxSpeed = 0f,
            size = listOf(Size(6), Size(8), Size(10)),
            colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
            shapes = listOf(Shape.Square, Shape.Circle), timeToLive = 2000L,
            position = Position.Relative(0.5, 1.0), rotation = Rotation(), emitter = emitter,
        )
    }

    private val party get() = l as Party

    /** angle(degrees): 0 right, 90 down, 180 left, 270 up. */
    fun p(angle: Int) = apply { l = party.copy(angle = angle) }

    /** spread(degrees) around the angle. */
    fun N(spread: Int) = apply { l = party.copy(spread = spread) }

    /** shapes(list). */
    fun L(shapes: List<Shape>) = apply { l = party.copy(shapes = shapes) }

    /** colors(list). */
    fun q(colors: List<Int>) = apply { l = party.copy(colors = colors) }

    /** setSpeedBetween(min, max). */
    fun K(minSpeed: Float, maxSpeed: Float) = apply { l = party.copy(speed = minSpeed, maxSpeed = maxSpeed) }

    /** R8 dropped this call's constant argument; read as fadeOutEnabled(true). */
    fun O() = apply { l = party.copy(fadeOutEnabled = true) }

    /** position(position). */
    fun H(position: Position) = apply { l = party.copy(position = position) }
}
