/*
 * A stateless equals-sign grid item: every instance equals every other one and all share the fixed
 * hash 61.
 */
package app.result

class EqualSign : AnswerUtils() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EqualSign) return false
        return true
    }

    override fun hashCode(): Int {
        return 61
    }

    override fun toString(): String = "Sign(value==)"
}
