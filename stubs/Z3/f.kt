// Stand-in for konfetti-core's Position (nl.dionsegijn.konfetti.core.Position): where a party starts.
package Z3

abstract class f
