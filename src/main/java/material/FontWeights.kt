package material

import androidx.compose.ui.text.font.FontWeight

/** Font weights of the details screen (not in a package named fonts: a fonts/ folder on the test classpath hides Robolectric's native fonts). */
object FontWeights {
    /**
     * Titles use weight 700 (Bold) and sections 600 (SemiBold), so the two stay distinct.
     */
    val titleWeight = FontWeight.Bold
    val sectionWeight = FontWeight.SemiBold
}
