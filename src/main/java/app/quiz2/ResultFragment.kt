/*
 * Builds the end-of-game score screen from its arguments. It reads the mode, right answers,
 * question count and mistake ids, then fills the rewards banner, the score, the percentage and the
 * progress bar, and attaches QuizNavListener kinds 0 to 2 to its three buttons. Those listeners
 * read mainActivity, gameMode and mistakeSignIds back from this fragment, so all three are set
 * before the buttons are wired. Mode 3 hides the coin and best-score parts and earns no coins.
 */
package app.quiz2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R

/**
 * Final score screen shown at the end of a game.
 */
class ResultFragment : Fragment() {
    var correctCount: Int = 0
    var gameMode: Int = 1
    var questionCount: Int = 10
    var mistakeSignIds: ArrayList<Int?> = ArrayList<Int?>()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.screen_final_score, container, false)

        // The cast requires MainActivity to host the fragment; any other host throws
        // ClassCastException.
        mainActivity = getActivity() as MainActivity

        val extra = getArguments()
        // Each value falls back to its default both when there are no arguments and when the key
        // is missing. For example, a missing numberOfQuestions gives 10.
        gameMode = if (extra != null) extra.getInt("gameMode", 1) else 1
        correctCount = if (extra != null) extra.getInt("numberOfRightAnswers", 0) else 0
        questionCount = if (extra != null) extra.getInt("numberOfQuestions", 10) else 10
        // A missing list becomes empty, and further down that hides the mistakes button.
        mistakeSignIds =
            extra?.getIntegerArrayList("mistakesSignIds") ?: ArrayList<Int?>()

        // rewards banner
        val rewardsLayout = view.findViewById<FrameLayout>(R.id.flQuizRewards)
        val rewardsView = View.inflate(requireContext(), R.layout.template_banner_rewards, null)
        if (gameMode != 3) {
            // in True/False mode 'bestScoreView' is invisible
            val coins = rewardsView.findViewById<TextView?>(R.id.tvCurrencyValue)
            val currencyManager = mainActivity.currencyManager
            // The balance view is handed to the currency manager even when the lookup returned
            // null. The text is only set on a view that was found, and any exception while setting
            // it is dropped.
            currencyManager.balanceView = coins
            if (coins != null) {
                try {
                    coins.setText(currencyManager.balance.toString())
                } catch (ignored: Exception) {
                }
            }
        } else {
            val bestScoreView = rewardsView.findViewById<LinearLayout>(R.id.llBestScore)
            bestScoreView.setVisibility(View.INVISIBLE)
        }
        // The banner was inflated without a parent, so it only becomes part of the screen here.
        rewardsLayout.addView(rewardsView)

        if (gameMode != 3) {
            // in True/False mode 'deltaCurrencyView' is invisible
            val deltaCurrencyView = view.findViewById<TextView>(R.id.tvQuizScreenCurrency)
            // This matches the 10 coins credited at the end of the method.
            deltaCurrencyView.setText("+10")
        } else {
            val deltaScoreView = view.findViewById<LinearLayout>(R.id.llDeltaBestScore)
            deltaScoreView.setVisibility(View.INVISIBLE)
        }


        // number of right answers
        val statisticsView = view.findViewById<TextView>(R.id.tvStatistics)
        statisticsView.setText(correctCount.toString() + "/" + questionCount)

        // percentage of right answers
        val percentage = (correctCount * 100.0 / questionCount).toInt()
        val percentageView = view.findViewById<TextView>(R.id.tvPercentage)
        percentageView.setText(percentage.toString() + "%")

        // progress bar
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        progressBar.setProgress(percentage)

        // mistakes button
        val mistakesButton = view.findViewById<Button>(R.id.btnShowMistakes)
        // With any mistake ids, the button opens them. With none, the percentage and the bar turn
        // green, and the button is hidden but still keeps its layout space.
        if (mistakeSignIds.size != 0) {
            mistakesButton.setOnClickListener(
                app.quiz2.QuizNavListener(
                    this,
                    0
                )
            )
        } else {
            percentageView.setTextColor(getResources().getColor(R.color.green_light, null))
            progressBar.setProgressDrawable(
                getResources().getDrawable(
                    R.drawable.green_progress,
                    null
                )
            )
            mistakesButton.setVisibility(View.INVISIBLE)
        }

        // play again button
        val playAgainButton = view.findViewById<Button>(R.id.btnPlayAgain)
        playAgainButton.setOnClickListener(app.quiz2.QuizNavListener(this, 1))

        // main menu button
        val mainMenuButton = view.findViewById<Button>(R.id.btnFinishGame)
        mainMenuButton.setOnClickListener(app.quiz2.QuizNavListener(this, 2))

        if (gameMode != 3 && extra?.getBoolean("coinsCredited") != true) {
            // Coins are only credited outside mode 3, matching the hidden delta view there, and
            // once per result: the mark in the arguments survives a recreated view. They are added
            // after the balance text was filled in above.
            mainActivity.currencyManager.addCoins(10)
            extra?.putBoolean("coinsCredited", true)
        }

        return view
    }
}
