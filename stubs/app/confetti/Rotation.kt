// Stand-in for konfetti-core's Rotation (nl.dionsegijn.konfetti.core.Rotation): how confetti spins.
package app.confetti

class Rotation
