package tests

import com.google.firebase.auth.FirebaseAuth

/**
 * A new guest signed in for one test; close puts back whoever was signed in before, as the auth
 * stand-in is one per process. Kept for home/HomeRulesTest, its only user.
 */
class Guest {
    private val auth = FirebaseAuth.getInstance()
    private val before = auth.currentUser

    init {
        auth.signInAnonymously()
    }

    fun close() = FirebaseAuth::class.java.getDeclaredField("currentUser").run {
        isAccessible = true
        set(auth, before)
    }
}
