package levelstatistic

import stats.UiEvent

/**
 * Further requests of the level statistics page to its screen.
 */
data object StatisticCloseAction : UiEvent

data object StatisticShareAction : UiEvent

data object StatisticNextLevelAction : UiEvent

data object StatisticDetailsAction : UiEvent
