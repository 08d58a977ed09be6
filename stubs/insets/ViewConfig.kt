// Stand-in for AndroidX Core's WindowInsetsAnimationCompat.BoundsCompat: the insets an animation runs between.
package insets

import androidx.core.graphics.Insets

class ViewConfig(val lowerBound: Insets, val upperBound: Insets)
