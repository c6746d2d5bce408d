package app.ui

/** A click that hands its fixed value (a tube's index) to onClick. */
class ValueEventListener2(
    private val value: Int,
    private val onClick: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick(value)
    }
}
