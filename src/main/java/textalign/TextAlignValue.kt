package textalign

import androidx.compose.ui.text.style.TextAlign

/** TextAlign from its value (its constructor is Kotlin-internal): 1 Left ... 6 End. */
fun TextAlignValue(value: Int): TextAlign = when (value) {
    // 0 or any value outside 1..6 gives Unspecified.
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
