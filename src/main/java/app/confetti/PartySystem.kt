package app.confetti

import android.content.res.Resources

class PartySystem(val party: Party) {
    val startTime: Long = System.currentTimeMillis()
    val active: Boolean = true
    /**
     * Uses the system display density, not the density of any context.
     */
    val pendingParticles: h6.c_2 =
        h6.c_2(party.emitter, Resources.getSystem().displayMetrics.density)
    val particles: ArrayList<Particle> = ArrayList()
}
