package app.compose

import androidx.compose.ui.unit.Density

/** Where a [DelegatingMeasurable] reads its density from. */
fun interface DensitySource {
    /**
     * A fun interface, so a lambda returning a Density can stand in.
     */
    fun density(): Density
}
