// Stand-in for konfetti-core's Shape (nl.dionsegijn.konfetti.core.models): draws one confetti piece
// of the given size centred on the canvas origin.
package i6

import android.graphics.Canvas
import android.graphics.Paint

interface c_2 {
    fun a(canvas: Canvas, paint: Paint, size: Float)
}
