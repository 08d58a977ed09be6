/*
 * Maps between sp and dp by looking up a value in one of two paired tables and interpolating into
 * the other. Each direction passes the same two arrays to MathUtils.lookupAndInterpolate with
 * their roles swapped. Equality, hashing and text form all depend on array contents rather than
 * identity.
 */
package app.fontscale

import app.math.MathUtils
import java.util.Arrays

/**
 * Create a FontScaleConverter from arrays of equal lengths. These should represent, for each
 * index, equivalent pairs of sp and dp values, respectively.
 */
class FontScaleConverter(fromSpValues: FloatArray, toDpValues: FloatArray) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {

    val fromSpValues: FloatArray
    val toDpValues: FloatArray

    init {
        // Rejects mismatched or empty tables, since every index must pair one sp value with one dp
        // value.
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }

    override fun convertDpToSp(dp: Float): Float {
        return MathUtils.lookupAndInterpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return MathUtils.lookupAndInterpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }

        if (other !is FontScaleConverter) {
            return false
        }

        val that = other
        return Arrays.equals(this.fromSpValues, that.fromSpValues) &&
            Arrays.equals(this.toDpValues, that.toDpValues)
    }

    override fun hashCode(): Int {
        // Combines both content hashes so that converters which are equal under equals also hash
        // alike.
        return 31 * Arrays.hashCode(fromSpValues) + Arrays.hashCode(toDpValues)
    }

    override fun toString(): String {
        return ("FontScaleConverter{"
            + "fromSpValues=" + Arrays.toString(fromSpValues)
            + ", toDpValues=" + Arrays.toString(toDpValues)
            + '}')
    }
}
