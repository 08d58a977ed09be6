/*
 * Handles taps on the quiz screen's hint, rewarded-ad and close controls, choosing the action from
 * the kind that GuessNameFragment passes in. The hint path reads and changes the fragment's
 * wallet, option buttons and current question directly, so the fragment's views and questions must
 * already be set up.
 */
package app.quiz

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button

// kind 0 = hint button, 1 = rewarded video button, any other = close button
class GameClickListener(private val fragment: GuessNameFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val wallet = fragment.mainActivity.currencyManager
                // The hint costs 40 coins. With too small a balance nothing is spent, and the hint
                // button and coin display shake instead: an 8-pixel shift over 60 ms, reversed and
                // repeated 3 times, which gives four passes of about 240 ms.
                if (wallet.balance < 40) {
                    fragment.mainActivity.device.playSound(3)
                    val animation = TranslateAnimation(0f, 8f, 0f, 0f).apply {
                        duration = 60L
                        repeatMode = Animation.REVERSE
                        repeatCount = 3
                    }
                    fragment.hintButton.startAnimation(animation)
                    fragment.coinBalanceLinearLayout.startAnimation(animation)
                    return
                }
                // The button is disabled before the coins are spent, so the hint can be used only
                // once per question until setButtonsClickable(true) turns it back on.
                fragment.hintButton.isEnabled = false
                fragment.mainActivity.device.playSound(1)
                wallet.addCoins(-40)
                // disable two random wrong options
                var hidden = 0
                fragment.optionButtons.shuffled().forEach { option: Button ->
                    if (fragment.questions[fragment.questionIndex].correctAnswer != option.text.toString()) {
                        option.isEnabled = false
                        hidden++
                        if (hidden == 2) {
                            // Because forEach is inline, this return leaves onClick itself and not
                            // just the lambda.
                            return
                        }
                    }
                }
            }
            1 -> {
                fragment.mainActivity.device.playSound(1)
                fragment.mainActivity.showRewardedAd("ad_reward_COINS_ValriRioNameFragment")
            }
            else -> {
                fragment.mainActivity.device.playSound(1)
                fragment.mainActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
