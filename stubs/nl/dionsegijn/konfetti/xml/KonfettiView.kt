// Stand-in for konfetti-xml's KonfettiView (nl.dionsegijn.konfetti.xml), a renderer: it keeps the
// running party systems (l), lets their emitters make confetti frame by frame and draws plain shapes.
package nl.dionsegijn.konfetti.xml

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import app.confetti.Party
import app.confetti.PartySystem

class KonfettiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val l: MutableList<PartySystem> = ArrayList()
    private val paint = Paint()
    private var lastFrame = 0L

    /** Starts the parties. */
    fun a(vararg parties: Party) {
        parties.forEach { l.add(PartySystem(it)) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val now = SystemClock.uptimeMillis()
        val deltaTime = if (lastFrame == 0L) 0f else (now - lastFrame) / 1000f
        for (system in l) {
            if (System.currentTimeMillis() - system.startTime < system.party.delay) continue
            system.particles.clear()
            system.particles.addAll(system.pendingParticles.a(deltaTime, system.party, width, height))
            for (particle in system.particles) {
                paint.color = particle.color
                paint.alpha = particle.alpha
                canvas.save()
                canvas.translate(particle.x, particle.y)
                canvas.rotate(particle.rotation)
                canvas.scale(particle.scaleX, 1f)
                particle.shape.a(canvas, paint, particle.width)
                canvas.restore()
            }
        }
        l.removeAll { it.pendingParticles.b() }
        lastFrame = if (l.isEmpty()) 0L else now
        if (l.isNotEmpty()) invalidate()
    }
}
