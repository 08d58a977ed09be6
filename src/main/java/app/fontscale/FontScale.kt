package app.fontscale

/** Converts sizes between sp and dp: Compose's font scale converter interface. */
typealias FontScale = androidx.compose.ui.unit.fontscaling.FontScaleConverter
