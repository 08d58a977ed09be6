/*
 * Pairs a Party with its creation time in milliseconds, a PartyEmitter built from its emitter
 * config and the system display density, and an initially empty particle list.
 */
package app.confetti

import android.content.res.Resources
import nl.dionsegijn.konfetti.core.emitter.PartyEmitter

class PartySystem(val party: Party) {
    val startTime: Long = System.currentTimeMillis()
    val active: Boolean = true
    val pendingParticles: PartyEmitter =
        PartyEmitter(party.emitter, Resources.getSystem().displayMetrics.density)
    val particles: ArrayList<Particle> = ArrayList()
}
