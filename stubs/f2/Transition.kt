// Stand-ins for AndroidX Transition's TransitionNotification (m_2: tells a listener one event of a transition),
// Transition.TransitionListener (l_2) and Transition (n_2).
package f2

fun interface m_2 {
    fun d(listener: l_2, subject: n_2)
}

interface l_2 {
    fun b()
    fun c(transition: n_2)
    fun d()
    fun e(transition: n_2)
    fun f(transition: n_2)
}

open class n_2
