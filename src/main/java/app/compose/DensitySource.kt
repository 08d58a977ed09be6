package app.compose

import W0.b_2

/** Where a [DelegatingMeasurable] reads its density from. */
fun interface DensitySource {
    fun density(): b_2
}
