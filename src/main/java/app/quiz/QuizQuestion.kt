package app.quiz

import app.signs.RoadSign

/** A guess-the-name question: the sign and three wrong titles of its category. */
class QuizQuestion(val roadSign: RoadSign, val answers: ArrayList<String>) {
    /** The asked sign (the answer the options are checked against). */
    val answer: RoadSign get() = roadSign
    /**
     * The right option is the sign's title; answers holds the wrong ones.
     */
    val correctAnswer: String get() = roadSign.title
}
