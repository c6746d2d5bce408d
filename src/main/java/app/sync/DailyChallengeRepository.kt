/*
 * Stores one daily challenge per user and day in Firebase Realtime Database under
 * daily_chalange/<uid>, with each child keyed by the UTC start-of-day epoch milliseconds as a
 * string. Reads and today's save find the path through getUserRef from the signed-in user, while
 * copyChallenges takes explicit uids. The init block marks the user's node keepSynced at
 * construction, so the node it picks belongs to whoever is signed in at that moment.
 */
package app.sync

import com.norririx.selbevex.data.model.FirebaseDailyChallenge
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.tasks.await
import java.time.Instant
import java.time.ZoneOffset

class DailyChallengeRepository(
    val database: FirebaseDatabase,
    val authRepository: AuthRepository
) {

    fun getUserRef(): DatabaseReference {
        val currentUser = authRepository.auth.currentUser
        // With no signed-in user the uid falls back to empty instead of failing.
        return getChallengeRef(currentUser?.uid.orEmpty())
    }

    fun getChallengeRef(userUid: String): DatabaseReference {
        return database.getReference("daily_chalange/$userUid")
    }

    suspend fun getChallengesBetween(fromMillis: Long, toMillis: Long): List<FirebaseDailyChallenge> {
        val snapshot = getUserRef().get().await()
        // Both bounds are inclusive.
        return snapshot.children
            .mapNotNull { it.getValue(FirebaseDailyChallenge::class.java) }
            .filter { it.date in fromMillis until toMillis + 1 }
    }

    /**
     * The range runs from epoch zero to now, so challenges dated in the future are left out of the
     * count.
     */
    suspend fun countFinishedChallenges(): Int {
        val challenges = getChallengesBetween(0, Instant.now().toEpochMilli())
        return challenges.filter { it.dayFinished }.size
    }

    suspend fun getTodayChallenge(): FirebaseDailyChallenge? {
        // Truncates now to UTC midnight, so 15:30 UTC becomes 00:00 UTC of the same day.
        // saveTodayChallenge must build the key the same way, or reads and writes miss each other.
        val todayStartMillis = Instant.ofEpochMilli(System.currentTimeMillis())
            .atZone(ZoneOffset.UTC)
            .toLocalDate()
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
        val snapshot = getUserRef().child(todayStartMillis.toString()).get().await()
        return snapshot.getValue(FirebaseDailyChallenge::class.java)
    }

    // Copies every challenge of oldUid to newUid; the copy is run twice.
    suspend fun copyChallenges(oldUid: String, newUid: String) {
        val oldSnapshot = getChallengeRef(oldUid).get().await()
        for (challengeSnapshot in oldSnapshot.children) {
            val newRef = getChallengeRef(newUid)
            newRef.child(challengeSnapshot.key!!).setValue(challengeSnapshot.value).await()
        }
        val newSnapshot = getChallengeRef(oldUid).get().await()
        for (challengeSnapshot in newSnapshot.children) {
            val newRef = getChallengeRef(newUid)
            newRef.child(challengeSnapshot.key!!).setValue(challengeSnapshot.value).await()
        }
    }

    suspend fun saveTodayChallenge(challenge: FirebaseDailyChallenge) {
        val todayStartMillis = Instant.ofEpochMilli(System.currentTimeMillis())
            .atZone(ZoneOffset.UTC)
            .toLocalDate()
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
        getUserRef().child(todayStartMillis.toString()).setValue(challenge).await()
    }

    init {
        getUserRef().keepSynced(true)
    }
}
