/*
 * Holds one chosen image answer. Equality and the hash code depend only on that answer, so two
 * instances with equal answers compare equal.
 */
package app.result

class AnswerSelected(
    val answer: ImageItem
) : MigrationContainer() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerSelected) return false
        if (answer != other.answer) return false
        return true
    }

    override fun hashCode(): Int {
        return answer.hashCode()
    }

    override fun toString(): String = "AnswerSelected(answer=$answer)"
}
