package app.paywall.state

/** Events of the games list: what the screen sends and what the view model answers with. */
interface GamesEvent

abstract class GamesEvent2 : GamesEvent

/** Navigation the games list answers with: open the paywall or a game. */
abstract class PaywallEvent : GamesEvent2()

/** The paywall banner was closed. */
object CloseClicked : GamesEvent2()

object ClosePaywall : GamesEvent2()

/** Reload the score and levels, such as when the screen resumes. */
object RefreshGames : GamesEvent2()
