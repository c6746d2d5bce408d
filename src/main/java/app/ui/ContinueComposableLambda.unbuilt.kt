package app.ui

// The other kind of ContinueComposableLambda.invoke (the restart block of ShowContinueScreen):
//
            else -> ShowContinueScreen(
                onContinueClick,
                sharedTransitionScope,
                animatedVisibilityScope,
                composer,
                changedUpdated
            )
