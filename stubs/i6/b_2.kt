// Stand-in for konfetti-core's Shape.Square (a is its instance).
package i6

import android.graphics.Canvas
import android.graphics.Paint

class b_2 private constructor() : c_2 {
    override fun a(canvas: Canvas, paint: Paint, size: Float) {
        canvas.drawRect(-size / 2, -size / 2, size / 2, size / 2, paint)
    }

    companion object {
        @JvmField val a = b_2()
    }
}
