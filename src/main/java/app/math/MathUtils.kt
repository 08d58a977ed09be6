package app.math

import kotlin.math.abs
import kotlin.math.sign
import androidx.compose.ui.unit.fontscaling.MathUtils as ComposeMathUtils

object MathUtils {

    /**
     * Maps [sourceValue] from the ascending [sourceValues] table onto [targetValues]: an entry maps to
     * its partner, a value between entries is interpolated (from 0 below the first entry), a value
     * past the last entry is scaled by the last pair's ratio. The sign is kept.
     */
    fun lookupAndInterpolate(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
        val value = abs(sourceValue)
        val index = sourceValues.binarySearch(value)
        if (index >= 0) return sign(sourceValue) * targetValues[index]
        // The entry just below value; -1 when value is below the first entry.
        val lower = -(index + 1) - 1
        val last = sourceValues.size - 1
        if (lower >= last) {
            // sourceValue keeps its sign here; a zero last entry gives 0 instead of dividing.
            return if (sourceValues[last] == 0f) 0f else sourceValue * targetValues[last] / sourceValues[last]
        }
        val startSource = if (lower < 0) 0f else sourceValues[lower]
        val startTarget = if (lower < 0) 0f else targetValues[lower]
        // E.g. sources [1,2,4], targets [2,3,4]: -3 lies between 3 and 4, giving -3.5.
        return sign(sourceValue) *
            ComposeMathUtils.constrainedMap(startTarget, targetValues[lower + 1], startSource, sourceValues[lower + 1], value)
    }
}
