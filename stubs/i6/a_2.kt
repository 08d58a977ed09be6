// Stand-in for konfetti-core's Shape.Circle (a is its instance).
package i6

import android.graphics.Canvas
import android.graphics.Paint

class a_2 private constructor() : c_2 {
    override fun a(canvas: Canvas, paint: Paint, size: Float) {
        canvas.drawCircle(0f, 0f, size / 2, paint)
    }

    companion object {
        @JvmField val a = a_2()
    }
}
