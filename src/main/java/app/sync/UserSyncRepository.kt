package app.sync

import app.database.dao.StatsDao
import app.debuglog.DebugLogUploader
import app.game.User
import logging.LoggerHolder
import com.norririx.selbevex.data.model.UserModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.tasks.await

/**
 * Reads and writes the signed-in user's data in Firebase.
 */
class UserSyncRepository(
    private val dao: StatsDao,
    val authRepository: AuthRepository,
    private val database: FirebaseDatabase
) {
    /**
     * Runs once at construction, so the path kept synced uses the uid signed in at that moment;
     * with no user it is "users/".
     */
    init {
        userReference().keepSynced(true)
    }

    // Emits "user_data" after the user record has been written.
    private val firebaseUpdateEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * With no replay and one buffer slot, tryEmit does not suspend, and an event sent while nobody
     * collects is dropped.
     */
    val stateFlow = firebaseUpdateEvent.asSharedFlow()

    /**
     * The uid is read on every call, so the path follows the current sign-in rather than the one
     * at construction.
     */
    fun userReference() =
        database.getReference("users/${getCurrentUserId()}")

    /**
     * Any exception from the DAO is logged and reported as false, the same answer as "no local
     * user".
     */
    suspend fun checkLocalUserExist(): Boolean {
        return try {
            val isRoomWas = dao.countUserByLocalId()
            isRoomWas
        } catch (e: Exception) {
            DebugLogUploader.log("[SelbeVex] checkLocalUserExist was failed")
            false
        }
    }
    suspend fun getLocalUser(): User? = dao.getLocalUser()

    /**
     * Turns the one-shot listener into a suspending call: a missing node completes with null, a
     * cancelled read completes exceptionally, and await rethrows that into the catch, which also
     * returns null.
     */
    suspend fun fetchUser(): UserModel? {
        return try {
            val ref = database.getReference("users/${getCurrentUserId()}")
            val result = CompletableDeferred<UserModel?>()
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    result.complete(snapshot.getValue(UserModel::class.java))
                }

                override fun onCancelled(error: DatabaseError) {
                    result.completeExceptionally(error.toException())
                }
            })
            result.await()
        } catch (e: Exception) {
            LoggerHolder.error(e.message)
            null
        }
    }

    /**
     * Reads the whole record, changes one field and writes the whole record back; a null fetch
     * returns with no write and no event.
     */
    suspend fun incrementLevelCompleted() {
        try{
            val user = fetchUser() ?: return
            // A stored null counts as 0, so the first increment writes 1.
            val updatedUser = user.copy(
                levelCompleted = (user.levelCompleted ?: 0) + 1
            )
            userReference().setValue(updatedUser).await()
            firebaseUpdateEvent.tryEmit("user_data")
        }catch (e: Exception){
            LoggerHolder.info("incrementLevelCompleted failed")
        }

    }

    suspend fun incrementTrainingDays() {
        try{
            val user = fetchUser() ?: return
            val updatedUser = user.copy(
                trainingCompletedDays = (user.trainingCompletedDays ?: 0) + 1
            )
            userReference().setValue(updatedUser).await()
            firebaseUpdateEvent.tryEmit("user_data")
        }catch (e: Exception){
            LoggerHolder.info("incrementTrainingDays failed")
        }
    }

    suspend fun updateWorldRank() {
        try{
            val user = fetchUser() ?: return

            // With no stored rank the base is 2994, so 2999 is written.
            val currentRank = user.worldRank ?: 2994
            val newRank = currentRank + 5

            val updatedUser = user.copy(worldRank = newRank)

            userReference().setValue(updatedUser).await()
            firebaseUpdateEvent.tryEmit("user_data")
        }catch (e: Exception){
            LoggerHolder.info("updateWorldRank failed")
        }

    }

    /**
     * There is no try here, but fetchUser already turns read failures into null, which ends the
     * call quietly.
     */
    suspend fun decreaseWorldRank() {
        val user = fetchUser() ?: return

        val currentRank = user.worldRank ?: 2994

        // The rank is kept at 1 or more: 2 becomes 1 rather than 0, and a missing rank writes
        // 2992.
        val newRank = (currentRank - 2).coerceAtLeast(1)

        val updatedUser = user.copy(worldRank = newRank)

        // The write is not awaited, so the method returns before it finishes; the event is sent
        // only on success, and failures are ignored.
        userReference()
            .setValue(updatedUser)
            .addOnSuccessListener {
                firebaseUpdateEvent.tryEmit("user_data")
            }
            .addOnFailureListener {}
    }


    /**
     * Unlike the increment methods, a failed write is not caught and reaches the caller, and no
     * event is sent then.
     */
    suspend fun saveUser(user: UserModel) {
        LoggerHolder.info("[SelbeVex] saving user to Firebase: ${user.toString()}")
        userReference().setValue(user).await()

        firebaseUpdateEvent.tryEmit("user_data")
    }

    /**
     * Four separate writes are awaited in order, so a failure midway leaves the earlier fields
     * saved; no update event is sent.
     */
    suspend fun saveProfile(
        name: String,
        avatar: Int,
        rank: Int
    ) {
        userReference().child("id").setValue(getCurrentUserId()).await()
        userReference().child("name").setValue(name).await()
        userReference()
            .child("avatar")
            .child("defaultImage")
            .setValue(avatar).await()

        userReference().child("worldRank").setValue(rank).await()

    }

    suspend fun updateName(name: String) {
        userReference()
            .child("name")
            .setValue(name).await()

        firebaseUpdateEvent.tryEmit("user_data")
    }


    /** A guest who has not signed up with an email yet. */
    val isNewcomer: Boolean
        get() = authRepository.auth.currentUser?.isAnonymous != false

    /**
     * Returns an empty string when signed out, which makes callers address "users/".
     */
    fun getCurrentUserId(): String {
        return authRepository.auth.currentUser?.uid ?: ""
    }
}
