// Stand-in for AndroidX Core's WindowInsetsAnimationCompat.BoundsCompat: the insets an animation runs between.
package insets

class ViewConfig
