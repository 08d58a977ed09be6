// Stand-ins for konfetti-core's Shape (a confetti piece's shape: Square, Circle) and Size (its size in dp).
package nl.dionsegijn.konfetti.core.models

interface Shape {
    object Square : Shape

    object Circle : Shape
}

class Size(sizeInDp: Int)
