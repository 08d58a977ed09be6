package app.reference

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import lambdas.TrackedLambda

/**
 * Built once and shared, so every header reuses the same lambda instance.
 */
object ReferenceComposables {
    /** The crimson back arrow of the headers. */
    val backIconContent: @Composable () -> Unit = TrackedLambda(-985532817, PreviewLambda.backButtonPreview, false)
}

/** Style of the details screen's titles. */
val Typography.titleStyle: TextStyle
    get() = titleLarge

/** Style of the details screen's body text. */
val Typography.bodyStyle: TextStyle
    get() = bodyLarge
