/*
 * Builds a quiz of up to ten sign-name questions from signs in the selected categories, then shows
 * them one at a time with four shuffled options. onCreateView wires the views and listeners, picks
 * the signs, builds each question's wrong answers and calls showQuestion(0). Later questions are
 * reached through QuizStepRunnable, which calls showQuestion(questionIndex + 1). When the index
 * runs past the end, the result screen takes over. questionIndex, numberOfRightAnswers and
 * mistakesSignIds are shared state that GameClickListener and QuizStepRunnable read directly.
 */
package app.quiz

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.valririo.AnswerClickListener
import app.signs.RoadSign
import app.signs.SignFilter
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R

class GuessNameFragment : Fragment() {
    lateinit var mainActivity: MainActivity
    lateinit var coinBalanceLinearLayout: LinearLayout
    lateinit var questionNumberTextView: TextView
    lateinit var questionImageView: ImageView
    lateinit var hintButton: ConstraintLayout
    lateinit var videoAdButton: ConstraintLayout
    lateinit var optionButtons: List<Button>
    lateinit var questions: ArrayList<QuizQuestion>
    var questionIndex = 0
    var numberOfRightAnswers = 0
    var mistakesSignIds: ArrayList<Int> = arrayListOf()

    /**
     * Passing true also re-enables everything and restores each option's normal background and
     * black text, which undoes a hint's disabled options and any styling left from the last
     * question. Passing false changes only clickability and leaves enabled state and colours as
     * they are.
     */
    fun setButtonsClickable(clickable: Boolean) {
        hintButton.isClickable = clickable
        videoAdButton.isClickable = clickable
        if (clickable) {
            hintButton.isEnabled = true
            hintButton.isPressed = false
            videoAdButton.isEnabled = true
            videoAdButton.isPressed = false
        }
        optionButtons.forEach {
            it.isClickable = clickable
            if (clickable) {
                it.isEnabled = true
                it.isPressed = false
                it.background = resources.getDrawable(R.drawable.rounded_corners, null)
                it.setTextColor(resources.getColor(R.color.black, null))
            }
        }
    }

    fun showQuestion(index: Int) {
        if (index < questions.size) {
            questionIndex = index
            questionNumberTextView.text = "${index + 1}/${questions.size}"
            questionImageView.setImageDrawable(questions[questionIndex].roadSign.loadDrawable(mainActivity))
            setButtonsClickable(true)
            val question = questions[questionIndex]
            // Every stored question has exactly three wrong answers, so this list always has four
            // entries, one for each option button.
            val answers = (question.answers + question.correctAnswer).shuffled()
            optionButtons.forEachIndexed { i, optionButton ->
                optionButton.text = answers[i]
            }
            // With ten questions this fires when the sixth question appears, so the interstitial
            // loads ahead of the showInterstitialAd call at the end. With fewer than five
            // questions the target index is negative and this never fires.
            if (questionIndex == questions.size - 5) {
                mainActivity.loadInterstitialAd()
            }
        } else {
            // An index past the last question ends the quiz. An ad is shown, and 500 ms later
            // QuizStepRunnable kind 0 opens the result screen.
            mainActivity.showInterstitialAd("interstitialAd_ValriRioNameFragment", true)
            Handler(Looper.getMainLooper()).postDelayed(QuizStepRunnable(this, 0), 500L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewFragment = inflater.inflate(R.layout.fragment_game, container, false)
        // Assumes the host activity is MainActivity. Any other host throws ClassCastException
        // here.
        mainActivity = activity as MainActivity
        val viewGroup = viewFragment.findViewById<FrameLayout>(R.id.game_imageview)
        val startView = View.inflate(requireContext(), R.layout.start_top_layout, null)
        startView.findViewById<View>(R.id.closeButton).setOnClickListener(GameClickListener(this, 2))
        coinBalanceLinearLayout = startView.findViewById(R.id.coinBalanceLinearLayout)
        // Points the currency manager at this screen's balance text, so the update right after it
        // and any later coin change are shown here.
        mainActivity.currencyManager.balanceView = startView.findViewById(R.id.coinBalance_startTop)
        mainActivity.currencyManager.updateCoinBalance()
        viewGroup.addView(startView)
        questionNumberTextView = viewFragment.findViewById(R.id.questionTextView)
        questionImageView = viewFragment.findViewById(R.id.questionImageView)
        hintButton = viewFragment.findViewById(R.id.hintButton)
        hintButton.setOnClickListener(GameClickListener(this, 0))
        // Label only. The 40 must match the cost charged in GameClickListener, so change both
        // together.
        viewFragment.findViewById<TextView>(R.id.hintButtonCoin).text = "40"
        videoAdButton = viewFragment.findViewById(R.id.videoAdButton)
        videoAdButton.setOnClickListener(GameClickListener(this, 1))
        viewFragment.findViewById<TextView>(R.id.videoAdButtonCoin).text = "+60"
        optionButtons = listOf(
            viewFragment.findViewById(R.id.option1Button),
            viewFragment.findViewById(R.id.option2Button),
            viewFragment.findViewById(R.id.option3Button),
            viewFragment.findViewById(R.id.option4Button),
        )
        optionButtons.forEach { button ->
            button.setOnClickListener(AnswerClickListener(this, button, 1))
        }
        val gameManager = mainActivity.gameManager
        // The list is shuffled before filtering, so the selection loop below takes a random set of
        // signs. sortOrder serves as the category id.
        val roadSigns = gameManager
            .filterSigns("")
            .shuffled()
            .filter { sign ->
                gameManager.selectedCategoriesIds.contains(sign.sortOrder) && !SignFilter.excludedImages.contains(sign.imageIndex)
            }
        val selectedQuestions = ArrayList<RoadSign>()
        // Takes the first signs that are not in the same series as any sign already chosen,
        // stopping at ten. The quiz gets fewer when too few qualify.
        for (sign in roadSigns) {
            if (!SignFilter.isSameSeries(sign, selectedQuestions)) {
                selectedQuestions.add(sign)
                if (selectedQuestions.size == 10) {
                    break
                }
            }
        }
        val generatedQuestions = ArrayList<QuizQuestion>()
        // Groups come from the same filtered list, so the !! below cannot fail, and wrong answers
        // always come from the question sign's own sortOrder group.
        val signsByGroup = roadSigns.groupBy { it.sortOrder }
        selectedQuestions.forEach { sign ->
            val answers = ArrayList<String>()
            for (otherSign in signsByGroup[sign.sortOrder]!!.shuffled()) {
                // Collects distinct titles that differ from the correct one. A question is added
                // only once three are found, so a sign whose group lacks three other titles is
                // dropped, which also lowers the question count.
                if (sign.title != otherSign.title && !answers.contains(otherSign.title)) {
                    answers.add(otherSign.title)
                    if (answers.size == 3) {
                        generatedQuestions.add(QuizQuestion(sign, answers))
                        break
                    }
                }
            }
        }
        // Resets the score state so that every new view starts a fresh game.
        questions = generatedQuestions
        questionIndex = 0
        numberOfRightAnswers = 0
        mistakesSignIds = ArrayList()
        showQuestion(0)
        return viewFragment
    }
}
