/*
 * Invoking this runs exactly one callback: playNext when isNext is true, otherwise playAgain.
 */
package app.game.ui

class PlayChoiceAction(
    val playNext: Function0<Unit>,
    val playAgain: Function0<Unit>,
    val isNext: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (this.isNext) {
            this.playNext.invoke()
        } else {
            this.playAgain.invoke()
        }
    }
}
