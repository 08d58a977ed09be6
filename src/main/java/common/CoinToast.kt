package common

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the coin toast at once: the message followed by the amount, e.g. "... +200". */
class CoinToast(activity: Activity, @StringRes message: Int, amount: String) {
    init {
        // The amount is appended as given; callers include any sign, e.g. "+200".
        Toast.makeText(activity, activity.getString(message) + " " + amount, Toast.LENGTH_LONG).show()
    }
}
