// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): keeps
// the email/password accounts and anonymous users of this process, signs them in and out, and
// fails as the service does for a wrong password, an unknown email or an email already in use.
// Only the members the app calls.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    internal class Account(val uid: String, var email: String?, var password: String?)

    private val accounts = mutableMapOf<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> = run {
        val account = Account(UUID.randomUUID().toString(), null, null)
        accounts[account.uid] = account
        signIn(account)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = run {
        val account = findByEmail(email) ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier. The user may have been deleted.")
        if (account.password != password) throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
            "The password is invalid or the user does not have a password.")
        signIn(account)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = run {
        checkNewAccount(email, password)
        val account = Account(UUID.randomUUID().toString(), email, password)
        accounts[account.uid] = account
        signIn(account)
    }

    /** Signs in the user named by the token's "uid" claim (a JWT as the app's server mints it). */
    fun signInWithCustomToken(token: String): Task<AuthResult> = run {
        val uid = customTokenUid(token) ?: throw FirebaseAuthInvalidCredentialsException(
            "ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect. Please check the documentation.")
        signIn(accounts.getOrPut(uid) { Account(uid, null, null) })
    }

    fun sendPasswordResetEmail(email: String): Task<Void?> = run {
        findByEmail(email) ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier. The user may have been deleted.")
        null
    }

    fun signOut() {
        currentUser = null
    }

    internal fun account(uid: String) = accounts[uid]

    internal fun remove(uid: String) {
        accounts.remove(uid)
        if (currentUser?.uid == uid) currentUser = null
    }

    internal fun checkNewAccount(email: String, password: String) {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw FirebaseAuthInvalidCredentialsException(
            "ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        if (password.length < 6) throw FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
            "The given password is invalid. [ Password should be at least 6 characters ]")
        if (findByEmail(email) != null) throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
            "The email address is already in use by another account.")
    }

    internal fun findByEmail(email: String) = accounts.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    private fun signIn(account: Account): AuthResult {
        currentUser = FirebaseUser(this, account.uid)
        return AuthResult(currentUser)
    }

    private fun customTokenUid(token: String): String? = runCatching {
        val payload = token.split('.').takeIf { it.size == 3 }?.get(1) ?: return null
        val json = String(java.util.Base64.getUrlDecoder().decode(payload.trimEnd('=')))
        org.json.JSONObject(json).optString("uid").ifEmpty { null }
    }.getOrNull()

    // Runs the operation at once and gives its result, or its failure, as a finished task.
    internal fun <T> run(block: () -> T): Task<T> = synchronized(this) {
        try {
            Tasks.forResult(block())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
