/*
 * Grades a tap on an answer button in one of three quiz games, chosen by kind: 0 for
 * GuessImageFragment with an ImageButton, 1 for GuessNameFragment with a Button, and any other
 * value for TrueFalseGameFragment with a Button. Each branch first blocks further input and checks
 * the tapped view against the question at the fragment's current index. It then plays sound 2 or
 * 3, raises the score or records a mistake, and recolors the buttons. Last, it posts a delayed
 * runnable on the main looper to move on. owner and button must match kind, or the casts throw
 * ClassCastException.
 */
package app.valririo

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import app.game.ResultOrNextTask
import app.game.TrueFalseGameFragment
import app.game.formatBoldPlaceholder
import app.quiz.GuessNameFragment
import app.quiz.QuizStepRunnable
import net.prirenia.roadsignsunitedstates.R

class AnswerClickListener(
    private val owner: Fragment,
    private val button: View,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val caller = owner as GuessImageFragment
                val b = button as ImageButton
                // клик по кнопке с вариантом ответа
                caller.setAnswersEnabled(false)

                val question = caller.questions[caller.questionIndex]
                // showQuestion stores each option's title in its tag, so the tag tells which sign
                // the tapped image shows.
                val buttonTag = b.tag.toString()
                val isCorrect = question.answer.title == buttonTag
                if (!isCorrect) {
                    // Воспроизведение звука "Неправильно"
                    caller.mainActivity.device.playSound(3)
                    // The index of the sign that was asked is recorded, not the index of the
                    // picked image. DelayedGameTask later passes this list to the results screen.
                    caller.mistakes.add(question.answer.imageIndex)

                    b.background = caller.resources.getDrawable(R.drawable.drawable_cursor_cancel, null)
                    // This marks the right option for the player. break stops at the first button
                    // whose tag matches the answer title.
                    for (bb in caller.optionButtons) {
                        val bbTag = bb.tag.toString()
                        if (bbTag == question.answer.title) {
                            bb.background = caller.resources.getDrawable(R.drawable.drawable_cursor_ok2, null)
                            break
                        }
                    }
                } else {
                    // Воспроизведение звука "Правильно"
                    caller.mainActivity.device.playSound(2)
                    caller.correctCount++

                    b.background = caller.resources.getDrawable(R.drawable.drawable_cursor_ok, null)
                }

                val handler = Handler(Looper.getMainLooper())
                // A correct answer moves on 500 ms sooner. With timeBetweenQuestions 1500, a right answer
                // waits 1000 ms and a wrong one 1500 ms. DelayedGameTask kind 1 shows the next
                // question.
                handler.postDelayed(DelayedGameTask(caller, 1), caller.mainActivity.settings.timeBetweenQuestions.toLong() - (if (isCorrect) 500 else 0))
            }

            1 -> {
                val caller = owner as GuessNameFragment
                val b = button as Button
                // Отключаем возможность нажатия на кнопки
                caller.setButtonsClickable(false)

                val question = caller.questions[caller.questionIndex]
                val buttonText = b.text.toString()
                // In this game the options are told apart by their visible text, not by a tag.
                val isCorrect = question.answer.title == buttonText
                if (!isCorrect) {
                    // Воспроизведение звука "Неправильно"
                    caller.mainActivity.device.playSound(3)
                    // As in kind 0, the recorded value is the imageIndex of the sign that was
                    // asked.
                    caller.mistakesSignIds.add(question.answer.imageIndex)

                    // Неправильный ответ
                    b.setTextColor(caller.resources.getColor(R.color.colorGrey, null)) // Цвет текста кнопки
                    b.background = caller.resources.getDrawable(R.drawable.drawable_button_game_mistake, null)

                    // Подсвечиваем правильный ответ
                    for (bb in caller.optionButtons) {
                        val buttonText = bb.text.toString()
                        if (buttonText == question.answer.title) {
                            bb.background = caller.resources.getDrawable(R.drawable.drawable_button_game_right, null)
                            break
                        }
                    }

                } else {
                    // Воспроизведение звука "Правильно"
                    caller.mainActivity.device.playSound(2)
                    caller.numberOfRightAnswers++

                    // Правильный ответ
                    b.setTextColor(caller.resources.getColor(R.color.colorWhite, null)) // Цвет текста кнопки
                    b.background = caller.resources.getDrawable(R.drawable.drawable_button_game_right_selected, null)
                }

                // Переходим к следующему вопросу с небольшой задержкой
                val handler = Handler(Looper.getMainLooper())
                // This uses the same timing rule: timeBetweenQuestions, less 500 ms for a correct answer.
                handler.postDelayed(QuizStepRunnable(caller, 1), caller.mainActivity.settings.timeBetweenQuestions.toLong() - (if (isCorrect) 500 else 0))
            }

            else -> {
                val caller = owner as TrueFalseGameFragment
                val b = button as Button
                caller.enableAnswerButtons(false)

                val question = caller.questions[caller.currentQuestionIndex]
                // Before grading, the question line is rebuilt from the template with the sign
                // title in bold. It is colored blue or red below.
                val template = caller.getString(R.string.game_type4_title_question)
                // Формируем строку с подставленным title
                val fullText = formatBoldPlaceholder(template, question.sign.title)
                caller.questionTextView.text = fullText

                // For example, if question.text is null and True is tapped, isCorrect is true. If
                // question.text is not null, only False is correct. So a null text marks a true
                // statement.
                val isTrueClicked = b.id == R.id.GameTrueFalse_TrueButton
                val isCorrect = (isTrueClicked && question.text == null) || (!isTrueClicked && question.text != null)

                if (isCorrect) {
                    // Воспроизведение звука "Правильно"
                    caller.mainActivity.device.playSound(2)
                    caller.correctAnswersCount++
                    caller.questionTextView.setTextColor(caller.resources.getColor(R.color.colorBlue, null))
                    b.background = caller.resources.getDrawable(R.drawable.apptheme_circle_corner_bg_ok, null)
                    b.setTextColor(caller.resources.getColor(R.color.colorWhite2, null))
                } else {
                    // Воспроизведение звука "Неправильно"
                    caller.mainActivity.device.playSound(3)
                    caller.mistakes.add(question.sign.imageIndex)
                    caller.questionTextView.setTextColor(caller.resources.getColor(R.color.colorRed, null))
                    b.background = caller.resources.getDrawable(R.drawable.apptheme_circle_corner_bg_error, null)
                    b.setTextColor(caller.resources.getColor(R.color.colorGrey2, null))
                    // Выделяем правильный ответ
                    val rightButton = caller.optionButtons.first { it != b }
                    rightButton.background = caller.resources.getDrawable(R.drawable.apptheme_circle_corner_bg_right, null)
                }

                val handler = Handler(Looper.getMainLooper())
                // The delay follows the same rule as the other branches, here for ResultOrNextTask
                // with kind 1.
                handler.postDelayed(ResultOrNextTask(caller, 1), caller.mainActivity.settings.timeBetweenQuestions.toLong() - (if (isCorrect) 500 else 0))
            }
        }
    }
}
