package app.callbacks

import app.screens.FreeCurrencyOfferDialog
import net.prirenia.roadsignsunitedstates.MainActivity

/** Menu action "free coins": shows the offer to rate the app for coins. */
class ActionCallback(val activity: MainActivity) {
    init {
        // Creating the dialog shows it; the instance is not kept.
        FreeCurrencyOfferDialog(activity)
    }
}
