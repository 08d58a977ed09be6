package app.activity

import androidx.activity.FullyDrawnReporter
import java.util.concurrent.Executor

/**
 * Whether the activity has reported itself fully drawn. Hands on to androidx FullyDrawnReporter,
 * which runs [reportFullyDrawn] through [executor] once no reporter holds it back.
 */
internal class FullyDrawnState(executor: Executor, reportFullyDrawn: () -> Any?) {
    /**
     * The reporter runs this at most once, when fully drawn is reported and no reporter holds it.
     */
    val reporter = FullyDrawnReporter(executor) { reportFullyDrawn() }
    val hasFullyDrawnReported: Boolean get() = reporter.isFullyDrawnReported
}
