package app.selbevex.ui

/** The home tabs, in bottom bar order. */
enum class NavigationTarget { TODAY, TESTS, GAMES, PROFILE }
