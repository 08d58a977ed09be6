package app.valririo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.signs.RoadSign
import app.signs.SignFilter
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R

// игра: по названию знака выбрать его изображение
class GuessImageFragment : Fragment() {
    lateinit var mainActivity: MainActivity
    // кнопки
    lateinit var coinBalanceLinearLayout: LinearLayout
    lateinit var questionNumberTextView: TextView
    lateinit var questionTextView: TextView
    lateinit var hintButton: ConstraintLayout
    lateinit var videoAdButton: ConstraintLayout
    lateinit var optionButtons: List<ImageButton>
    // для хранения списка дорожных знаков и текущего состояния викторины (текущий вопрос)
    lateinit var questions: ArrayList<Question>
    var questionIndex = 0
    var correctCount = 0 // сколько раз правильно отвечено
    /**
     * This holds the imageIndex of each sign answered wrongly, in answer order.
     */
    var mistakes = ArrayList<Int>() // список индексов знаков, по которым сделаны ошибки

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentView = inflater.inflate(R.layout.fragment_game_order_image, container, false)

        mainActivity = activity as MainActivity

        // -------------------- кнопка закрыть --------------------
        // находим контейнер, куда будем вставлять
        val headerContainer = fragmentView.findViewById<FrameLayout>(R.id.headerContainer)
        // инфлейт overlay layout
        val overlayLayout = View.inflate(requireContext(), R.layout.apptheme_game_page_header, null)
        // кнопка закрыть
        val exitBt = overlayLayout.findViewById<View>(R.id.apptheme_page_header_profile_back)
        // kind 2 falls into the close branch of GuessButtonListener.
        exitBt.setOnClickListener(GuessButtonListener(this, 2))
        // Ссылка на ImageButton для изменения цвета кнопки
        coinBalanceLinearLayout = overlayLayout.findViewById(R.id.apptheme_page_header_currency_layout2)
        // Ссылка на TextView для изменения цвета шрифта
        val coinBalanceText = overlayLayout.findViewById<TextView>(R.id.apptheme_page_header_profile_currency_coins_text2)
        // Показываем текущий баланс очков
        val cm = mainActivity.currencyManager
        cm.balanceView = coinBalanceText
        // findViewById returns null when the id is absent, so the balance text is set only if the
        // view exists.
        coinBalanceText?.let { view ->
            try {
                view.text = cm.balance.toString()
            } catch (ignored: Exception) {
            }
        }
        // вставляем overlayLayout в контейнер
        headerContainer.addView(overlayLayout)
        // -------------------- кнопка закрыть (конец) --------------------

        questionNumberTextView = fragmentView.findViewById(R.id.questionNumberTextView)
        questionTextView = fragmentView.findViewById(R.id.questionTextView)

        hintButton = fragmentView.findViewById(R.id.apptheme_additional_button_hint)
        hintButton.setOnClickListener(GuessButtonListener(this, 0))
        val hintCountTv = fragmentView.findViewById<TextView>(R.id.apptheme_additional_button_hint_count)
        // This label must match the 40-coin price checked in GuessButtonListener.
        hintCountTv.setText("40")

        videoAdButton = fragmentView.findViewById(R.id.apptheme_additional_button_video)
        videoAdButton.setOnClickListener(GuessButtonListener(this, 1))
        val videoAdCountTv = fragmentView.findViewById<TextView>(R.id.apptheme_additional_button_video_count)
        videoAdCountTv.setText("+60")

        optionButtons = listOf(
            fragmentView.findViewById<ImageButton>(R.id.option1Button),
            fragmentView.findViewById<ImageButton>(R.id.option2Button),
            fragmentView.findViewById<ImageButton>(R.id.option3Button),
            fragmentView.findViewById<ImageButton>(R.id.option4Button)
        )
        // Установка обработчиков кликов для кнопок вариантов ответа
        optionButtons.forEach { it.setOnClickListener(AnswerClickListener(this, it, 0)) }

        // Получаем список знаков
        val gameManager = mainActivity.gameManager
        // Shuffling before the cut below makes the ten picked signs differ from game to game.
        val validSigns = gameManager.filterSigns("") // нет фильтра
            .shuffled()
            // фильтруем знаки которые относятся к выбранным категориям
            .filter { gameManager.selectedCategoriesIds.contains(it.sortOrder)
                    && !SignFilter.excludedImages.contains(it.imageIndex)
            }

        // оставляем уникальные (по группе) знаки
        val uniqueSigns = ArrayList<RoadSign>()
        // At most 10 signs are kept. Any sign of the same series as one already kept, or already
        // present, is skipped.
        for (sign in validSigns) {
            if (SignFilter.isSameSeries(sign, uniqueSigns)) continue
            if (SignFilter.containsSign(sign, uniqueSigns)) continue
            uniqueSigns.add(sign)
            if (uniqueSigns.size == 10) break
        }

        // группируем для формирования вариантов ответов
        val allGroups = validSigns.groupBy { it.sortOrder }

        // преобразуем каждый знак из uniqueSigns в Question с вариантами ответов;
        // знак без трёх вариантов ответа в игру не попадает
        val questionList = ArrayList<Question>()
        for (sign in uniqueSigns) {
            val options = ArrayList<RoadSign>()
            // The !! holds because every picked sign came from validSigns, so its sortOrder is a
            // key. Options must differ from the answer by title, since listeners match by title. A
            // group with fewer than three such signs drops the question, so a game can have fewer
            // than 10 questions, or none.
            for (option in allGroups[sign.sortOrder]!!.shuffled()) {
                if (sign.title != option.title && !SignFilter.containsSign(option, options)) {
                    options.add(option)
                    if (options.size == 3) {
                        questionList.add(Question(sign, options))
                        break
                    }
                }
            }
        }
        questions = questionList

        // начало игры
        correctCount = 0   // сколько раз правильно отвечено
        // Score and mistakes start empty for each new view.
        mistakes = ArrayList<Int>() // список индексов знаков, по которым сделаны ошибки
        // показываем первый вопрос
        showQuestion(0)

        return fragmentView
    }

    // Метод для отображения текущего вопроса
    fun showQuestion(ind: Int) {
        // Any index at or past the end finishes the game. With an empty list, showQuestion(0) goes
        // straight to the result screen with 0 of 0.
        if (ind < questions.size) {
            questionIndex = ind
            // The counter is shown 1-based, e.g. "3/10" for index 2.
            questionNumberTextView.setText("${questionIndex + 1}/${questions.size}")
            questionTextView.setText(questions[questionIndex].answer.title)
            setAnswersEnabled(true)

            // формируем варианты ответов
            val currentQuestion = questions[questionIndex]
            // The answer plus three options fills exactly the four buttons, which answers[index]
            // relies on.
            val answers = listOf(currentQuestion.answer).plus(currentQuestion.options).shuffled()
            optionButtons.forEachIndexed { index, button ->
                // отображаем изображение
                button.setImageDrawable(answers[index].loadDrawable(mainActivity))
                // сохраняем надпись для проверки кнопки
                button.tag = answers[index].title
            }

            // The interstitial is preloaded five questions before the end, e.g. at index 5 of 10.
            // With fewer than five questions this never matches.
            if (questionIndex == questions.size - 5)
                // подгрузка межстраничной рекламы
                mainActivity.loadInterstitialAd()
        } else {
            // меж странично реклама
            mainActivity.showInterstitialAd("interstitialAd_ValriRioImageFragment", true)

            // конец игры
            val handler = Handler(Looper.getMainLooper())
            // The result screen opens 500 ms after the ad request.
            handler.postDelayed(DelayedGameTask(this, 0), 500)
        }
    }

    /**
     * false only clears clickable, keeping the enabled state and the backgrounds that mark the
     * answer. true also re-enables buttons the hint disabled, clears pressed and restores the
     * default backgrounds.
     */
    fun setAnswersEnabled(enabled: Boolean) {
        hintButton.setClickable(enabled)
        videoAdButton.setClickable(enabled)
        // Включить/отключить кнопки "Подсказка | просмотреть короткое видео"
        if (enabled) {
            hintButton.setEnabled(enabled)
            hintButton.setPressed(!enabled)
            videoAdButton.setEnabled(enabled)
            videoAdButton.setPressed(!enabled)
        }
        // Включить/отключить кнопки с вариантами ответов
        optionButtons.forEach { button ->
            button.setClickable(enabled)
            // Сброс фона для всех кнопок на рисунок по умолчанию
            if (enabled) {
                button.setEnabled(enabled)
                button.setPressed(!enabled)
                button.background = resources.getDrawable(R.drawable.drawable_button_game, null)
            }
        }
    }

}
