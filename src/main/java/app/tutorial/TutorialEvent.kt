package app.tutorial

/**
 * Navigation asked for by a game's tutorial when it ends: play the game (opened before the first
 * game), go back to the paused game ("continue"), or close it (opened from the intro).
 */
sealed interface TutorialEvent

data object TutorialPlay : TutorialEvent

data object TutorialClose : TutorialEvent

data object TutorialResume : TutorialEvent
