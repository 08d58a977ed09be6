// Stand-in for konfetti-core's Rotation: how confetti spins.
package nl.dionsegijn.konfetti.core

class Rotation
