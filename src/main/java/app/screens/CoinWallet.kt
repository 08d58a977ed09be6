package app.screens

import android.content.Context
import android.widget.TextView
import settings.PreferencesHolder

/** The persisted coin balance; a new install starts with START_BALANCE, enough for two hints. */
class CoinWallet(context: Context) : PreferencesHolder(context) {
    var balanceView: TextView? = null
    var coinsChangedListener: ((Int) -> Unit)? = null
    val balance: Int
        get() = prefs.getInt(BALANCE_KEY, START_BALANCE)

    fun addCoins(amount: Int) {
        prefs.edit().putInt(BALANCE_KEY, balance + amount).apply()
        updateCoinBalance()
        coinsChangedListener?.invoke(balance)
    }

    fun updateCoinBalance() {
        balanceView?.text = balance.toString()
    }

    companion object {
        const val BALANCE_KEY = "coins_SHARED_PREFERENCES_KEY"
        const val START_BALANCE = 100
    }
}
