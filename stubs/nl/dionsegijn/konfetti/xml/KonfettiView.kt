// Stand-in for konfetti-xml's KonfettiView (nl.dionsegijn.konfetti.xml), a renderer: it keeps the
// running party systems (l) and starts parties (a); it draws nothing.
package nl.dionsegijn.konfetti.xml

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.confetti.Party
import app.confetti.PartySystem

class KonfettiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val l: MutableList<PartySystem> = ArrayList()

    /** Starts the parties. */
    fun a(vararg parties: Party) {
        parties.forEach { l.add(PartySystem(it)) }
        invalidate()
    }
}
