package app.reference

import androidx.compose.runtime.Composable
import lambdas.TrackedLambda

/** Icons and labels of the bottom bar: the sign list (first) and the categories (second). */
object BarIcons {
    /**
     * Each lambda has its own fixed key, distinct from the others, and is untracked, as the false
     * says.
     */
    val firstIcon: @Composable () -> Unit = TrackedLambda(-1361413591, PreviewLambda.signImagePreview, false)
    val firstLabel: (@Composable () -> Unit)? = TrackedLambda(-1361413590, PreviewLambda.signTitlePreview, false)
    val secondIcon: @Composable () -> Unit = TrackedLambda(-1361413589, PreviewLambda.signImagePreview2, false)
    val secondLabel: (@Composable () -> Unit)? = TrackedLambda(-1361413588, PreviewLambda.signTitlePreview2, false)
}
