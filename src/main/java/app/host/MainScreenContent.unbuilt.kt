package app.host

// Cases 1 and 2 of MainScreenContent.invoke, kept out of the build (see README): the screen and
// item they draw (EventsUi.Screen, EventsUi.Item, with ScreenState, ActionHandler and a two-argument
// EventHandler) are not in the tree, and nothing in it says what they show.
         1 -> {
            val screenState = payload as ScreenState
            val handler = extra as ActionHandler
            // Keyed on handler, so a new EventHandler is built only when the handler changes.
            val onEvent = remember(handler) { EventHandler(handler, 1) }
            EventsUi.Screen(
                  screenState.content,
              onEvent,
            )
         }
         2 -> {
            val rememberPage = payload as Function0<Unit>
            val uiColor = extra as ItemModel
            val internalGetter = uiColor.value
            EventsUi.Item(
              internalGetter,
              rememberPage,
            )
         }
