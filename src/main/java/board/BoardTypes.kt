package board

/** How the Twin Hunt tutorial was opened: the tutorials' shared TutorialAction (BACK, NEW, CONTINUE). */
typealias PluginType = tutorial.TutorialAction

/** Where the Twin Hunt tutorial goes on (a new game, back to the game, or out): its pause events. */
typealias BoardCommand = twinhuntpause.GarbeTixPauseEvent
