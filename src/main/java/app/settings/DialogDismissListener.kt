/*
 * Cancel-button handler for the settings dialogs. Both kinds play sound 1 and dismiss the dialog,
 * so kind only records which dialog the listener was attached to.
 */
package app.settings

import android.content.DialogInterface

class DialogDismissListener(
    val fragment: SettingsFragment,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> { // timePickerDialog button dismiss listener
                fragment.mainActivity.device.playSound(1)
                dialog.dismiss()
            }
            else -> { // dialog button dismiss listener
                fragment.mainActivity.device.playSound(1)
                dialog.dismiss()
            }
        }
    }
}
