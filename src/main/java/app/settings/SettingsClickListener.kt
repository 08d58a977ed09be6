/*
 * Handles the settings screen's four buttons, with kind choosing the branch. Kinds 0 and 1 build a
 * dialog from a layout, fill it from the game manager or the settings, and pass the created
 * controls to SettingsDialogListener, which applies the choice on the positive button; cancel goes
 * to DialogDismissListener. Kind 2 restores purchases and forwards the asynchronous result to the
 * payments manager. Any other kind acts as a back press.
 */
package app.settings

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import common.AppSettings
import app.signs.SignCategory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import net.prirenia.roadsignsunitedstates.R
import com.google.android.material.checkbox.MaterialCheckBox

class SettingsClickListener(
    val fragment: SettingsFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> { // selectCategories button click listener
                fragment.mainActivity.device.playSound(1)

                val popupInflater = fragment.layoutInflater
                val popupView: View = popupInflater.inflate(R.layout.category_picker, null)
                val categoryContainer = popupView.findViewById<LinearLayout>(R.id.container)

                // Categories come in the manager's order, and selected ids are matched by
                // categoryIndex, not by list position.
                val allCategories: List<SignCategory> = fragment.mainActivity.gameManager.categories
                val selectedCategories: Set<Int> = fragment.mainActivity.gameManager.selectedCategoriesIds
                val categoryCheckBoxes: MutableList<MaterialCheckBox> = ArrayList()
                for (category in allCategories) {
                    val categoryCheckBox = MaterialCheckBox(fragment.requireContext(), null)
                    categoryCheckBox.setText(category.name)
                    categoryCheckBox.setChecked(selectedCategories.contains(category.categoryIndex))
                    categoryCheckBox.setLayoutParams(
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // categoryCheckBoxes and allCategories stay in the same order. The apply
                    // handler relies on that to map the n-th checked box back to the n-th
                    // category.
                    categoryCheckBoxes.add(categoryCheckBox)
                    categoryContainer.addView(categoryCheckBox)
                }

                val dialog: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
                dialog.setView(popupView)
                dialog.setBackground(fragment.getResources()
                    .getDrawable(R.drawable.dialog_background_selected, null))
                dialog.setNegativeButton(
                    R.string.action_cancel,
                    app.settings.DialogDismissListener(
                        fragment,
                        1
                    )
                )
                // Kind 1 is the category branch of SettingsDialogListener. The cancel listener
                // above also uses kind 1, while the time dialog uses kind 0 for both buttons.
                dialog.setPositiveButton(
                    R.string.action_apply,
                    SettingsDialogListener(fragment, categoryCheckBoxes, allCategories, 1)
                )
                dialog.create()
                    .show()
            }
            1 -> { // selectAnswerTimes button click listener
                fragment.mainActivity.device.playSound(1)

                val popupInflater = fragment.layoutInflater
                val popupView: View = popupInflater.inflate(R.layout.radio_buttons_time, null)

                val timeRadioButtons = popupView.findViewById<RadioGroup>(R.id.timeRadioButtons)
                val timeOptions = AppSettings.TIME_BETWEEN_QUESTIONS_VALUES
                val timeBetweenQuestions: Int = fragment.mainActivity.settings.timeBetweenQuestions
                // A stored value outside the offered options is replaced by the second option, so
                // afterwards chosenTime matches one radio button. This step needs at least two
                // options.
                if (!timeOptions.contains(timeBetweenQuestions)) { // exceptional case handler
                    fragment.mainActivity.settings.timeBetweenQuestions = timeOptions[1]
                }
                val chosenTime: Int = fragment.mainActivity.settings.timeBetweenQuestions
                val radioButtons = listOf<MaterialRadioButton>(
                    popupView.findViewById(R.id.radioButton0),
                    popupView.findViewById(R.id.radioButton1),
                    popupView.findViewById(R.id.radioButton2)
                )
                // Options are paired with the three radio buttons by position, so a fourth option
                // would make get throw IndexOutOfBoundsException. Labels show seconds with a
                // decimal: 1500 gives 1.5 and 2000 gives 2.0, each followed by the short seconds
                // string.
                run {
                    var index = 0
                    for (millis in timeOptions) {
                        val radioButton = radioButtons.get(index)
                        index += 1
                        radioButton.setText(((millis / 1000.0).toString() + " " + fragment.getString(
                            R.string.second_short
                        )))
                        radioButton.setChecked(millis == chosenTime)
                    }
                }

                val dialog: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
                dialog.setView(popupView)
                dialog.setBackground(fragment.getResources()
                    .getDrawable(R.drawable.dialog_background_selected, null))
                dialog.setNegativeButton(
                    R.string.action_cancel,
                    app.settings.DialogDismissListener(
                        fragment,
                        0
                    )
                )
                // The apply handler reads which button the group has checked and maps its position
                // back to the same options list.
                dialog.setPositiveButton(
                    R.string.action_apply,
                    SettingsDialogListener(fragment, timeRadioButtons, radioButtons, 0)
                )
                dialog.create()
                    .show()
            }
            2 -> { // restorePurchases button click listener
                fragment.mainActivity.device.playSound(1)
                val paymentsManager = fragment.mainActivity.paymentsManager
                // The call returns at once; the result arrives later in one of the two callbacks,
                // and both are passed unchanged to the payments manager.
                Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
                    override fun onReceived(customerInfo: CustomerInfo) {
                        paymentsManager.onCustomerInfoReceived(customerInfo)
                    }

                    override fun onError(error: PurchasesError) {
                        paymentsManager.onRestoreError(error)
                    }
                })
            }
            else -> { // backButton click listener
                fragment.mainActivity.device.playSound(1)
                // Same back handling as the result screen's menu button: enabled back callbacks
                // run first.
                fragment.mainActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
