/*
 * Wraps FirebaseAuth calls as suspend functions and reports each finished action as a string tag
 * on a shared flow that observers read through authState. Each suspend method awaits its Firebase
 * task and emits its tag only if that task did not throw. Methods acting on currentUser skip the
 * Firebase call when nobody is signed in but still emit their tag. reauthenticate emits nothing.
 */
package app.sync

import app.debuglog.DebugLogUploader
import logging.Logger
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.tasks.await

class AuthRepository(val auth: FirebaseAuth) {
    /**
     * There is no replay, so tags emitted while nobody collects are lost; the one-slot buffer lets
     * tryEmit succeed once while a collector is busy, and later tags are dropped until it catches
     * up.
     */
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val authState = events.asSharedFlow()

    suspend fun deleteAccount() {
        auth.currentUser?.delete()?.await()
        events.tryEmit("delete")
    }

    /**
     * Returns an empty string both when nobody is signed in and when reading the user fails; only
     * the failure is logged.
     */
    fun getUserId(): String {
        return try {
            auth.currentUser?.uid ?: ""
        } catch (t: Throwable) {
            DebugLogUploader.log("[Nimbus] getUserId was failed")
            ""
        }
    }

    fun isUserSignedIn(): Boolean {
        return auth.currentUser != null
    }

    suspend fun linkEmailAccount(email: String, password: String) {
        val credential = EmailAuthProvider.getCredential(email, password)
        // With no signed-in user nothing is linked, yet "create_account" is still emitted.
        auth.currentUser?.linkWithCredential(credential)?.await()
        events.tryEmit("create_account")
    }

    suspend fun loginWithEmail(email: String, password: String) {
        auth.signInWithEmailAndPassword(email, password).await()
        events.tryEmit("login")
    }

    suspend fun reauthenticate(email: String, password: String) {
        // A credential is built only when the current user has an email address.
        val credential = if (auth.currentUser?.email != null)
            EmailAuthProvider.getCredential(email, password)
        else null
        auth.currentUser?.reauthenticate(credential!!)?.await()
    }

    suspend fun loginAnonymously() {
        Logger.log()
        auth.signInAnonymously().await()
        events.tryEmit("login")
    }

    suspend fun signInWithDeepLinkToken(token: String) {
        val result = auth.signInWithCustomToken(token).await()
        result.user?.uid
        Logger.log()
        events.tryEmit("login")
    }

    suspend fun updatePassword(password: String) {
        auth.currentUser?.updatePassword(password)?.await()
        events.tryEmit("change_password")
    }

    fun logout() {
        auth.signOut()
        events.tryEmit("logout")
    }

    suspend fun registerWithEmail(email: String, password: String) {
        auth.createUserWithEmailAndPassword(email, password).await()
        events.tryEmit("create_account")
    }
}
