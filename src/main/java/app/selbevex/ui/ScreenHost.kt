package app.selbevex.ui

/** A flow host's state as ScreenContentLambda tag 0 reads it: the screen shown. */
interface ScreenHost {
    val screen: Any?
}
