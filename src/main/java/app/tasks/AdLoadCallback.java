package app.tasks;

import ads.QuizQuestion;

/**
 * Abstract marker type; only used to give the interstitial load in task 0 a distinct callback
 * type.
 */
public abstract class AdLoadCallback extends QuizQuestion {
}
