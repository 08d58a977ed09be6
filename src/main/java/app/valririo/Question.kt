package app.valririo

import app.signs.RoadSign

/** A guess-the-image question: the asked sign and three other signs of its category. */
class Question(val answer: RoadSign, val options: ArrayList<RoadSign>)
