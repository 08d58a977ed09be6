/*
 * Handles the three extra buttons of GuessImageFragment, chosen by kind: 0 is the paid hint, 1
 * asks MainActivity for a rewarded ad, and any other value closes the game through the back
 * dispatcher. The hint spends coins from the activity's currencyManager and disables wrong options
 * of the current question. With too few coins, it only plays sound 3 and shakes the hint button
 * and the balance.
 */
package app.valririo

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class GuessButtonListener(private val owner: GuessImageFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val caller = owner
                // клик по кнопке "подсказка"
                val currencies = caller.mainActivity.currencyManager

                // A balance of exactly 40 is enough. The hint button stays disabled after use
                // until showQuestion enables it again for the next question.
                if (currencies.balance >= 40) {
                    // Отключить кнопку "Подсказка"

                    caller.hintButton.isEnabled = false

                    // Воспроизведение звука
                    caller.mainActivity.device.playSound(1)

                    //снимаем 40 ОД
                    currencies.addCoins(-40)

                    // The shuffle picks at random which wrong options are disabled. With four
                    // option buttons holding one right answer, the right one and one wrong one
                    // stay enabled.
                    val list = caller.optionButtons.shuffled()
                    val question = caller.questions[caller.questionIndex]

                    // отключаем два неправильных варианта
                    var count = 0
                    for (b in list) {
                        val buttonTag = b.tag.toString()
                        if (question.answer.title != buttonTag) {
                            b.isEnabled = false
                            count++
                            if (count == 2)
                                break
                        }
                    }
                } else {
                    // Воспроизведение звука "Неправильно"
                    caller.mainActivity.device.playSound(3)

                    // The animation moves the view 8 px to the right over 60 ms. REVERSE with
                    // repeatCount 3 runs it four times, out and back twice, for about 240 ms, and
                    // it ends where it started. One Animation object drives both views.
                    val shake = TranslateAnimation(0f, 8f, 0f, 0f)
                    shake.duration = 60
                    shake.repeatMode = Animation.REVERSE
                    shake.repeatCount = 3

                    // Применяем анимацию
                    caller.hintButton.startAnimation(shake)
                    caller.coinBalanceLinearLayout.startAnimation(shake)
                }
            }

            1 -> {
                val caller = owner
                // клик по кнопке "просмотреть короткое видео"
                // Воспроизведение звука
                caller.mainActivity.device.playSound(1)
                // показываем рекламу, при успешном просмотре +60 очков
                caller.mainActivity.showRewardedAd("ad_reward_COINS_ValriRioImageFragment")
            }

            else -> {
                val caller = owner
                // клик по кнопке "закрыть"
                // Воспроизведение звука
                caller.mainActivity.device.playSound(1)
                caller.mainActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
