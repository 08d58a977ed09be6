/*
 * Handles the two buttons of a FreeCurrencyOfferDialog, chosen by mode. Both buttons play a click
 * sound, log an analytics event tagged with the COINS reward type and dismiss the dialog. The
 * store button also saves COINS as the gift currency in the activity's preferences, then opens the
 * app's store listing.
 */
package app.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.Analytics
import app.common.Holder

class FreeCurrencyDialogListener(
    val dialog: FreeCurrencyOfferDialog,
    val mode: Int // 0: close button, otherwise: go to store button
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Both buttons play the click before anything else.
                dialog.activity.device.playSound(1)

                Analytics.logEvent(
                    dialog.activity.analytics,
                    "close_pressed_FreeCurrencyOfferDialog",
                    Holder(17, "type_of_currency_in_reward", "COINS")
                )
                dialog.alertDialog.dismiss()
            }
            else -> {
                dialog.activity.device.playSound(1)

                val activity = dialog.activity
                val editor = activity.settings.prefs.edit()
                editor.putString("typeOfCurrencyGiftAfterRating_SHARED_PREFERENCES_KEY", "COINS")
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so the value is already visible when the store opens.
                editor.apply()

                val uri = Uri.parse("market://details?id=" + activity.baseContext.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Falls back to the web listing when no app handles the market scheme. If this
                    // launch also fails, the exception escapes and both the event and the dismiss
                    // are skipped.
                    activity.startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.baseContext.packageName)
                        )
                    )
                }
                Analytics.logEvent(
                    activity.analytics,
                    "goToStore_prssd_FreeCurrencyOfferDialog",
                    Holder(17, "type_of_currency_in_reward", "COINS")
                )
                dialog.alertDialog.dismiss()
            }
        }
    }
}
