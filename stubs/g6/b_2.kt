// konfetti-core's Party (nl.dionsegijn.konfetti.core.Party) is the project's own copy, app.confetti.Party.
package g6

typealias b_2 = app.confetti.Party
