package app.host

// Cases 1, 2 and else of MainScreenContent.invoke, kept out of the build (see README).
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
         else -> {
            // Any other caseIndex expects payload to be a String and extra a TextStyle.
            Text(
                  text = payload as String,
               color = ColorPalette.textColor,
              style = extra as TextStyle,
            )
         }
