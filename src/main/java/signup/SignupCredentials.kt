/*
 * Defines the sign-up events. The credentials event compares by value and hides the password when
 * printed, and the other three events are singletons.
 */
package signup

/**
 * What the sign-up screen sends to SignupViewModel.onEvent.
 */
sealed class SignupEvent {
    class SignupCredentials(
        val email: String,
        val password: String
    ) : SignupEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignupCredentials) return false

            if (email != other.email) return false
            if (password != other.password) return false

            return true
        }

        /**
         * Mixes both fields with the usual 31 multiplier, so two credentials that are equal under
         * equals always share a hash.
         */
        override fun hashCode(): Int {
            var result = email.hashCode()
            result = 31 * result + password.hashCode()
            return result
        }

        override fun toString(): String {
            // Only the email appears in the text, so printing the event does not show the
            // password.
            return "Signup(email="+email+", password=***)"
        }
    }

    data object LoginClicked : SignupEvent()
    data object BackClicked : SignupEvent()
    data object ErrorDismissed : SignupEvent()
}
