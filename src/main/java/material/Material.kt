/*
 * Wraps Material3 Text, Icon, IconButton and MaterialTheme so callers holding a NodeComposer can
 * run them with flat arguments. Colours arrive as the packed Long of a Compose Color, and text
 * sizes arrive as packed TextUnit Longs. Where there is a defaults bitmask, it decides which
 * arguments are used and which fall back to the composable's own defaults. Each wrapper runs
 * through NodeComposer.call with the caller's changed flags.
 */
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import runtime.NodeComposer

object Texts {
    /**
     * Material3 Text; bit i of defaults marks Text's parameter i as left at its default (its
     * fontStyle, fontFamily, textDecoration and onTextLayout are always defaults here).
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: NodeComposer, changed: Int, defaults: Int
    ) = composer.call(changed) {
        // A clear bit means the caller supplied that argument. For example, defaults = 4 sets bit
        // 2, so color is ignored and Color.Unspecified is used.
        val given = { bit: Int -> defaults and (1 shl bit) == 0 }
        // The text is always used, and bits 0, 4, 6, 8 and 15 are not read. For overflow, only the
        // values 2 and 3 select Ellipsis and Visible; any other value, or a defaulted overflow,
        // gives Clip. Defaults give softWrap true, no line limit and a minimum of one line.
        Text(
            text,
            if (given(1)) modifier!! else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(5)) fontWeight else null,
            letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (given(9)) textAlign else null,
            lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis
                else if (given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
            softWrap = !given(12) || softWrap,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            style = if (given(16)) style!! else LocalTextStyle.current
        )
    }

    /** A packed TextUnit: the unit type in the high word (1 sp, 2 em), the float value below. */
    private fun textUnit(packed: Long): TextUnit {
        // The low 32 bits hold the float's raw bits. For example, 0x1_4180_0000 has high word 1
        // and low bits 0x41800000, which is 16f, so it becomes 16.sp.
        val value = Float.fromBits(packed.toInt())
        // Any other high word, including 0, gives Unspecified whatever the value bits hold.
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}

object IconViews {
    @JvmStatic
    fun vectorIcon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: NodeComposer, changed: Int
    ) = composer.call(changed) {
        // The given tint is always used; a null modifier falls back to the empty Modifier.
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }

    /** Bits 2 and 3 of defaults leave modifier and tint at their defaults. */
    @JvmStatic
    fun painterIcon(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: NodeComposer, changed: Int, defaults: Int
    ) = composer.call(changed) {
        // Bit value 4 drops the given modifier, and 8 takes the tint from LocalContentColor. For
        // example, defaults = 12 drops both.
        Icon(
            painter, contentDescription,
            if (defaults and 4 == 0) modifier!! else Modifier,
            if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current
        )
    }
}

object IconButtons {
    /** enabled stood under the default mask R8 removed, so the button keeps its default (enabled). */
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: @Composable () -> Unit, composer: NodeComposer, changed: Int
    ) = composer.call(changed) {
        IconButton(onClick, modifier, interactionSource = interactionSource, content = content)
    }
}

object Containers {
    /** MaterialTheme; a null argument keeps the theme's own value. */
    @JvmStatic
    fun container(
        colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography?, content: @Composable () -> Unit,
        composer: NodeComposer, changed: Int
    ) = composer.call(changed) {
        // The fallback values are read from the enclosing theme's locals. At the top of the tree,
        // these are Material3's own defaults.
        MaterialTheme(
            colorScheme ?: MaterialTheme.colorScheme, shapes ?: MaterialTheme.shapes,
            typography ?: MaterialTheme.typography, content
        )
    }
}
