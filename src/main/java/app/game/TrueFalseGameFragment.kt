package app.game

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.valririo.AnswerClickListener
import app.listeners.FragmentClickListener
import app.signs.SignFilter
import app.signs.RoadSign
import kotlin.random.Random
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R

/**
 * True/false quiz: each question shows a sign with either its own title or another title from the
 * same series.
 */
class TrueFalseGameFragment : Fragment() {
    // UI elements
    lateinit var mainActivity: MainActivity
    lateinit var questionNumberTextView: TextView
    lateinit var questionImageView: ImageView
    lateinit var questionTextView: TextView
    lateinit var optionButtons: List<Button>

    // Fragment state
    lateinit var questions: ArrayList<Question>
    var currentQuestionIndex: Int = 0
    var correctAnswersCount: Int = 0
    var mistakes: ArrayList<Int> = arrayListOf()

    /** Enables/disables the buttons that are answer options */
    fun enableAnswerButtons(enable: Boolean) {
        optionButtons.forEach { rb ->
            rb.isClickable = enable
            if (enable) { // To fix a "pressed" state that sometimes remains visually after clicking a button
                rb.isEnabled = true
                rb.isPressed = false
                rb.background = resources.getDrawable(R.drawable.game_option_button, null)
                rb.setTextColor(resources.getColor(R.color.white, null))
            }
        }
    }

    /** Shows a question by index */
    fun showQuestion(questionIndex: Int) {
        // Any index at or beyond questions.size ends the game; with 10 questions, index 10 leads
        // to the result screen.
        if (questionIndex < questions.size) {
            // Progress is 1-based: index 0 of 10 questions displays "1/10".
            currentQuestionIndex = questionIndex
            // Setting progress text view
            questionNumberTextView.text = "${currentQuestionIndex + 1}/${questions.size}"

            val currentQuestion = questions[currentQuestionIndex]
            // Setting the new road sign image
            questionImageView.setImageDrawable(currentQuestion.sign.loadDrawable(mainActivity))
            // Setting the new question text
            questionTextView.text = formatBoldPlaceholder(getString(R.string.game_TrueFalse_question), currentQuestion.text ?: currentQuestion.sign.title)
            // Resetting the question text color & the answer buttons
            questionTextView.setTextColor(resources.getColor(R.color.black, null))
            // Re-enables and resets both buttons before every question.
            enableAnswerButtons(true)

            // Ads logic
            // Load the interstitial if we're close to the question #
            if (currentQuestionIndex == questions.size - 5) {
                // Load the interstitial ad for the next screen
                mainActivity.loadInterstitialAd()
            }
        } else { // No questions left, navigate to ResultFragment
            // The interstitial load above runs at index size - 5, which is index 5 of 10; with
            // fewer than 5 questions that index is negative and never matches.
            mainActivity.showInterstitialAd("interstitialAd_GameTrueFalseFragment", true) // Show the interstitial ad on this screen
            // Navigation to results runs 500 ms later through ResultOrNextTask kind 0, after the
            // ad call above.
            Handler(Looper.getMainLooper()).postDelayed(ResultOrNextTask(this, 0), 500L)
        }
    }

    /** Inflates the layout, sets class fields & their listeners and shows the first question */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_game_false_true, container, false)

        // Throws ClassCastException if the hosting activity is not a MainActivity.
        mainActivity = activity as MainActivity // To skip constant 'activity as MainActivity' casts

        // Set a custom toolbar
        view.findViewById<FrameLayout>(R.id.GameTrueFalse_ToolbarPlaceholder).addView(View.inflate(requireContext(), R.layout.toolbar_close, null).apply {
            findViewById<View>(R.id.toolbar_exitButton).setOnClickListener(FragmentClickListener(this@TrueFalseGameFragment, 3))
        })

        // View preparations
        questionNumberTextView = view.findViewById(R.id.GameTrueFalse_ProgressTextView)
        questionImageView = view.findViewById(R.id.GameTrueFalse_roadSignImageView)
        questionTextView = view.findViewById(R.id.GameTrueFalse_questionTextView)
        optionButtons = listOf(view.findViewById(R.id.GameTrueFalse_TrueButton), view.findViewById(R.id.GameTrueFalse_FalseButton))
        // Both buttons share AnswerClickListener kind 2, each receiving its own button.
        optionButtons.forEach { it.setOnClickListener(AnswerClickListener(this, it, 2)) }

        // Construct & shuffle list of signs
        val filter = mainActivity.gameManager
        // Shuffling before filtering makes the sign pick below differ each game.
        val allSigns = filter.filterSigns("").shuffled() // All signs of all continents
        val filteredSigns = allSigns
            .filter { filter.selectedCategoriesIds.contains(it.sortOrder) && !SignFilter.excludedImages.contains(it.imageIndex) } // Filtering by series categories & black list of images

        // Creating & showing list of questions
        questions = ArrayList<Question>().apply {
            // Taking the first 10 signs, skipping signs of a series that was already used
            val signs = ArrayList<RoadSign>()
            for (s in filteredSigns) {
                // Fewer than 10 questions result when the filters and this check leave fewer
                // eligible signs.
                if (SignFilter.isSameSeries(s, signs)) continue
                signs.add(s)
                if (signs.size == 10) break
            }
            // Grouped by the same sortOrder key used in the filter; every picked sign comes from
            // filteredSigns, so its group exists and the !! below cannot fail.
            val alternatives = filteredSigns.groupBy { it.sortOrder } // To optimize a search for alternatives of the same series
            for (s in signs) {
                // Flip a coin : either a question has a right answer, or a wrong alternative
                if (Random.nextBoolean())
                    // A null text makes showQuestion display the sign's own title.
                    add(Question(s, null))
                else {
                    // A wrong answer shows the title of another sign of the same series; no question if there is none
                    for (otherSign in alternatives[s.sortOrder]!!.shuffled()) {
                        // Titles are compared, not objects, so a same-titled sign in the series is
                        // never offered as the alternative.
                        if (s.title != otherSign.title) {
                            add(Question(s, otherSign.title))
                            break
                        }
                    }
                }
            }
        }

        // Finally, showing the first question
        correctAnswersCount = 0
        // Counters are reset here because each onCreateView builds a new question set and restarts
        // at index 0.
        mistakes = arrayListOf()
        showQuestion(0)

        return view
    }
}

/** Substitutes [contents] for '%s' in [text] and makes the substituted part bold */
internal fun formatBoldPlaceholder(text: String, contents: String): SpannableString {
    val ss = SpannableString(text.replace("%s", contents))
    // Span bounds come from the original text: for "Is this %s?" and "Stop", i is 8 and bold
    // covers 8 until 12. Only the first %s is bolded, though every %s is replaced.
    val i = text.indexOf("%s", 0)
    val contentsEnd = i + contents.length
    // A text without %s gives i = -1 and is returned unstyled.
    if (i >= 0) // Format part of text if specified in a formattable string
        ss.setSpan(StyleSpan(Typeface.BOLD), i, contentsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss
}
