package app.board

/** The Twin Hunt tutorial's state, UiState, under the name its view model and screen use. */
typealias BoardUiState = UiState
