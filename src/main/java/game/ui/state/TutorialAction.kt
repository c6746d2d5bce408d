package game.ui.state

/** How the Match the Flag tutorial was opened: the tutorial action every game's tutorial reads. */
typealias TutorialAction = tutorial.TutorialAction
