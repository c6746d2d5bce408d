package app.selbevex.navigation

/** Opens a screen of a hosted flow (ScreenContentLambda tag 0). */
fun interface Navigator {
    fun navigate(screen: Any)
}
