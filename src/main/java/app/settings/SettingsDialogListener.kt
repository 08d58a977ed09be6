/*
 * Positive-button handler for the two settings dialogs. The choices and options parameters are
 * untyped and are cast by kind: kind 0 gets the time RadioGroup and its radio buttons, and kind 1
 * gets the category checkboxes and the category list, each pair in matching order.
 */
package app.settings

import android.content.DialogInterface
import common.AppSettings
import app.signs.SignCategory
import com.google.android.material.radiobutton.MaterialRadioButton
import android.widget.RadioGroup
import com.google.android.material.checkbox.MaterialCheckBox

class SettingsDialogListener(
    val fragment: SettingsFragment,
    val choices: Any,
    val options: List<Any?>,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> { // timePickerDialog button positive listener
                fragment.mainActivity.device.playSound(1)
                val timeRadioButtons = choices as RadioGroup
                val radioButtons = options
                val pickedId = timeRadioButtons.checkedRadioButtonId
                var index: Int = 0
                // The checked button's position indexes TIME_BETWEEN_QUESTIONS_VALUES, so the
                // second button stores the second value. With nothing checked the id is -1, no
                // button matches, and the setting stays as it was.
                for (radioButton in radioButtons) {
                    if ((radioButton as MaterialRadioButton).getId() == pickedId) {
                        val settings = fragment.mainActivity.settings
                        if (index < AppSettings.TIME_BETWEEN_QUESTIONS_VALUES.size) {
                            settings.timeBetweenQuestions = AppSettings.TIME_BETWEEN_QUESTIONS_VALUES[index]
                        }
                    }
                    index += 1
                }
                dialog.dismiss()
            }
            else -> { // categoryPickerDialog button positive listener
                val categoryCheckBoxes = choices as MutableList<MaterialCheckBox>
                val allCategories = options
                fragment.mainActivity.device.playSound(1)
                // Ids keep checkbox order and repeats collapse. With every box unchecked the
                // selection becomes an empty set, which replaces the old set whole.
                val updatedIds: MutableSet<Int> = LinkedHashSet<Int>()
                val checkBoxIterator = categoryCheckBoxes.iterator()
                var index = 0
                while (checkBoxIterator.hasNext()) {
                    val checkBox = checkBoxIterator.next()
                    if (checkBox.isChecked()) {
                        val category = allCategories.get(index) as SignCategory
                        updatedIds.add(category.categoryIndex)
                    }
                    index += 1
                }
                fragment.mainActivity.gameManager.selectedCategoriesIds = updatedIds
                dialog.dismiss()
            }
        }
    }
}
