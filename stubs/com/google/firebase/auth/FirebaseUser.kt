// Stand-in for com.google.firebase.auth.FirebaseUser (see FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(private val auth: FirebaseAuth, val uid: String) {
    private val account get() = auth.account(uid)

    val email: String? get() = account?.email

    val isAnonymous: Boolean get() = account?.email == null

    /** Adds email sign-in to this user, keeping its uid. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.run {
        val account = account ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "This user was deleted.")
        if (account.email != null) throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
            "User has already been linked to the given provider.")
        auth.checkNewAccount(credential.email, credential.password)
        account.email = credential.email
        account.password = credential.password
        AuthResult(this)
    }

    fun reauthenticate(credential: AuthCredential): Task<Void?> = auth.run {
        val account = account ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "This user was deleted.")
        if (!account.email.equals(credential.email, ignoreCase = true)) throw FirebaseAuthInvalidUserException(
            "ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user.")
        if (account.password != credential.password) throw FirebaseAuthInvalidCredentialsException(
            "ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        null
    }

    /**
     * This and delete succeed however long ago the user signed in, unlike Firebase, which can fail
     * them with FirebaseAuthRecentLoginRequiredException when the last sign-in is not recent.
     */
    fun updatePassword(password: String): Task<Void?> = auth.run {
        if (password.length < 6) throw FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
            "The given password is invalid. [ Password should be at least 6 characters ]")
        (account ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "This user was deleted.")).password = password
        null
    }

    fun delete(): Task<Void?> = auth.run {
        auth.remove(uid)
        null
    }

    override fun equals(other: Any?) = other is FirebaseUser && other.uid == uid

    override fun hashCode() = uid.hashCode()
}

class AuthResult internal constructor(val user: FirebaseUser?)

class AuthCredential internal constructor(internal val email: String, internal val password: String)

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = AuthCredential(email.trim(), password)
}
