package app.screens

import android.content.Context
import android.widget.TextView
import settings.PreferencesHolder

/** The persisted coin balance (a new install has none) and the view that shows it. */
class CoinWallet(context: Context) : PreferencesHolder(context) {
    var balanceView: TextView? = null
    val balance: Int
        get() = prefs.getInt(BALANCE_KEY, 0)

    fun addCoins(amount: Int) {
        // apply() updates the in-memory value at once, so the next balance read already includes
        // the amount.
        prefs.edit().putInt(BALANCE_KEY, balance + amount).apply()
        updateCoinBalance()
    }

    fun updateCoinBalance() {
        balanceView?.text = balance.toString()
    }

    companion object {
        const val BALANCE_KEY = "coins_SHARED_PREFERENCES_KEY"
    }
}
