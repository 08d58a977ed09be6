package app.screens

/** How MainActivity.showFragment puts a screen into the game container: on top of, or instead of, the current one. */
enum class TransitionType { ADD, REPLACE }
