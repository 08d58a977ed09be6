/*
 * Builds and shows the free-coins dialog as soon as it is constructed. It inflates the layout,
 * hands both buttons a FreeCurrencyDialogListener that holds this object, and keeps the shown
 * dialog.
 */
package app.screens

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R

/** The free-coins offer: rate the app in the store for 200 coins, or close. */
class FreeCurrencyOfferDialog(val activity: MainActivity) {
    /**
     * Kept so the button listeners, which hold this object, can reach the dialog on screen.
     */
    val alertDialog: AlertDialog

    init {
        val view = View.inflate(activity, R.layout.dialog_free_currency, null)
        // One listener class serves both buttons: kind 0 for close, kind 1 for rate.
        view.findViewById<View>(R.id.freeCurrency_closeButton).setOnClickListener(FreeCurrencyDialogListener(this, 0))
        view.findViewById<View>(R.id.freeCurrency_rateButton).setOnClickListener(FreeCurrencyDialogListener(this, 1))
        alertDialog = MaterialAlertDialogBuilder(activity).setView(view).create()
        alertDialog.show()
    }
}
