package seamlesstutorial

/**
 * Navigation asked for by the Seamless Line tutorial and level list.
 */
sealed interface SeamlessTutorialEvent

data object SeamlessTutorialClose : SeamlessTutorialEvent

data class SeamlessLevelSelected(val level: Int) : SeamlessTutorialEvent

data class SeamlessTutorialStep(val isStart: Boolean) : SeamlessTutorialEvent
