/*
 * Holds the email of a password reset request; equality and hashing use only the email, so equal
 * addresses give equal requests.
 */
package app.auth

class ResetRequest(val email: String) : AuthRequest() {
    override fun toString() = "Reset(email=$email)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetRequest) return false
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }
}
