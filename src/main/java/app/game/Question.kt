package app.game

import app.signs.RoadSign

/**
 * Represents a single question in the game
 */
class Question(
    val sign: RoadSign,
    /** If available, the title of a different sign (to show in the question if this is the wrong answer) */
    val text: String?)
