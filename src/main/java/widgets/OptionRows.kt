package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import runtime.NodeComposer

/** How an option row shows its selection. */
enum class OptionStyle { RADIO, CHECKBOX }

object OptionRows {
    /** One option: its selection control, then its label; a tap on the control runs onClick. */
    @JvmStatic
    fun optionRow(label: String, selected: Boolean, style: OptionStyle, onClick: () -> Unit, composer: NodeComposer, changed: Int) =
        composer.call(changed) {
            // Centred vertically so the control lines up with a label of another height.
            Row(verticalAlignment = Alignment.CenterVertically) {
                when (style) {
                    OptionStyle.RADIO -> RadioButton(selected, onClick)
                    // Checkbox hands over the new checked value; it is dropped, so both styles
                    // call onClick the same way.
                    OptionStyle.CHECKBOX -> Checkbox(selected, { onClick() })
                }
                Text(label)
            }
        }
}
