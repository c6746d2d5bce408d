/*
 * Keeps a signed-in user's per-game progress and score history in Firebase Realtime Database: game
 * info lives under games/uid/productId, and score entries under
 * game_scores/uid/productId/daySeconds as one list per UTC day. Most paths are rebuilt from the
 * current auth user on each access, so every call acts on whoever is signed in at that moment.
 * Submitting a score reads the stored game info and that day's list, appends the new entry, then
 * writes the list, best score and completed level back. Range queries walk every product and day
 * node, filtering first by day key, then by entry timestamp.
 */
package app.sync

import app.games.GameCatalog
import app.settings.AppPreferences
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.data.model.FirebaseGameLevel
import com.norririx.selbevex.data.model.FirebaseGameScores.Score
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.time.Instant
import java.time.ZoneOffset

class GameRepository(
    private val database: FirebaseDatabase,
    private val authRepository: AuthRepository,
    private val storage: AppPreferences
) {

    /**
     * Re-read from the auth state on every access, so the refs below follow sign-in changes
     * instead of keeping the uid from construction.
     */
    val currentUid get() = authRepository.auth.currentUser?.uid ?: ""

    private val currentScoresRef get() = scoresRef(currentUid)

    /**
     * Pins the construction-time user's game and score trees in the local cache; the uid is
     * resolved once here, so a later change of user is not covered.
     */
    init {
        gameRef(currentUid).keepSynced(true)
        scoresRef(currentUid).keepSynced(true)
        GameCatalog.games.forEach { game ->
            userScoresRef(game.id).keepSynced(true)
            userGameRef(game.id).keepSynced(true)
        }
    }

    private fun gameRef(uid: String): DatabaseReference =
        database.getReference("games/$uid")

    fun scoresRef(uid: String): DatabaseReference =
        database.getReference("game_scores/$uid")

    fun userGameRef(productId: String): DatabaseReference =
        database.getReference("games/$currentUid/$productId")

    private fun userScoresRef(productId: String): DatabaseReference =
        database.getReference("game_scores/$currentUid/$productId")

    suspend fun getGameInfo(productId: String): FirebaseGameInfo? =
        userGameRef(productId).get().await().getValue(FirebaseGameInfo::class.java)

    suspend fun saveGameInfo(gameInfo: FirebaseGameInfo) {
        gameRef(currentUid).child(gameInfo.productId).setValue(gameInfo).await()
    }

    suspend fun isLiked(productId: String): Boolean =
        userGameRef(productId).get().await().child("liked").getValue(Boolean::class.java) ?: false

    /**
     * Copies each top-level child one awaited write at a time; children under toUid with the same
     * key are overwritten, and others are left in place.
     */
    suspend fun copyUserData(fromUid: String, toUid: String) {
        val fromRef = gameRef(fromUid).get().await()
        fromRef.children.forEach { child ->
            gameRef(toUid).child(child.key!!).setValue(child.value).await()
        }
        val scoresSnapshot = scoresRef(fromUid).get().await()
        scoresSnapshot.children.forEach { child ->
            scoresRef(toUid).child(child.key!!).setValue(child.value).await()
        }
    }

    suspend fun clearUserData() {
        gameRef(currentUid).removeValue().await()
        currentScoresRef.removeValue().await()
    }

    /**
     * Example: entries scoring 10 (completed) and 5 (not completed) give 15, or 10 with
     * completedOnly.
     */
    suspend fun getTotalScore(from: Long = 0L, to: Long = Instant.now().toEpochMilli(), completedOnly: Boolean = false): Long {
        return getScoresBetween(from, to).fold(0L) { acc, score ->
            if (!completedOnly || score.completed) acc + score.score else acc
        }
    }

    suspend fun hasUserData(): Boolean {
        val snapshotGame = gameRef(currentUid).get().await()
        if (snapshotGame.exists()) return true
        val snapshotScores = currentScoresRef.get().await()
        return snapshotScores.exists()
    }

    suspend fun submitScore(
        productId: String,
        level: Int,
        score: Long,
        bestScore: Long,
        completed: Boolean
    ) {
        val newScore = Score(productId, Instant.now().toEpochMilli(), level, score, completed)
        // Day buckets use UTC midnight in epoch seconds; for example, timestamp 1_700_000_000_000
        // ms gives the key 1699920000.
        val day = Instant.ofEpochMilli(newScore.timestamp).atZone(ZoneOffset.UTC).toLocalDate()
        val startOfDay = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() / 1000
        val gameInfo = getGameInfo(productId) ?: FirebaseGameInfo(productId)
        val previousHighScore = gameInfo.highestScore
        // The stored best comes from the bestScore argument, not from this run's score.
        val highestScore = if (bestScore > previousHighScore) bestScore else previousHighScore
        val previousCompletedLevel = gameInfo.completedLevel
        // The level only advances on a completed, higher level: with a previous level of 3,
        // completing level 5 stores 5, while completing level 2 keeps 3.
        val completedLevel = if (previousCompletedLevel < level && completed) level else previousCompletedLevel
        // Wraps a one-shot listener in a deferred so the read can be awaited; a cancelled read
        // completes with null.
        val callback = CompletableDeferred<DataSnapshot?>()
        currentScoresRef.child(productId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                callback.complete(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                callback.complete(null)
            }
        })
        val scores = callback.await()?.child(startOfDay.toString())?.children?.mapNotNull {
            it.getValue(Score::class.java).also { Timber.d("$it") }
        }?.toMutableList() ?: return // if null just return
        scores.add(newScore)
        // Replaces the whole day list with the read list plus the new entry; this write and the
        // three below are not awaited.
        currentScoresRef.child(productId).child(startOfDay.toString()).setValue(scores)
            .addOnSuccessListener { }.addOnFailureListener { }
        userGameRef(productId).child("completedLevel").setValue(completedLevel)
        userGameRef(productId).child("highestScore").setValue(highestScore)
        userGameRef(productId).child("completedLevelDate").setValue(newScore.timestamp)
    }

    suspend fun getScoresBetween(from: Long, to: Long): List<Score> {

        val rootSnapshot = currentScoresRef.get().await()

        // day nodes are keyed by epoch seconds
        val startDayInSeconds = Math.floorDiv(from, 86_400_000L) * 86_400L
        val endDayInSeconds = to / 1000

        val scores = mutableListOf<Score>()

        rootSnapshot.children.forEach { productIdSnapshot ->
            productIdSnapshot.children.forEach { dayNode ->
                dayNode.key?.toLong()?.let { dayInSeconds ->
                    if (startDayInSeconds <= dayInSeconds && dayInSeconds <= endDayInSeconds) {
                        dayNode.children.forEach { entryNode ->
                            entryNode.getValue(Score::class.java)?.takeIf { it.timestamp in from..to }?.let { scores.add(it) }
                        }
                    }
                }
            }
        }

        return scores
    }

    /**
     * Same walk as getScoresBetween, but with no day or timestamp filter, across all products.
     */
    private suspend fun getAllScores(): List<Score> {
        val rootSnapshot = currentScoresRef.get().await()
        val scores = mutableListOf<Score>()
        rootSnapshot.children.forEach { productIdSnapshot ->
            productIdSnapshot.children.forEach { dayNode ->
                dayNode.children.forEach { entryNode ->
                    entryNode.getValue(Score::class.java)?.let { scores.add(it) }
                }
            }
        }
        return scores
    }

    suspend fun countCompletedScores(): Int = getAllScores().count { it.completed }

    suspend fun countCompletedScoresForProduct(productId: String, from: Long, to: Long): Int =
        getScoresBetween(from, to).count { it.productId == productId && it.completed }

    /**
     * Reads a single product's subtree, so there is no product level to iterate; entries come back
     * in snapshot order, day by day.
     */
    suspend fun getScoresForGame(productId: String): List<Score> {
        val snapshot = userScoresRef(productId).get().await()
        val scores = mutableListOf<Score>()
        snapshot.children.forEach { dayNode ->
            dayNode.children.forEach { entryNode ->
                entryNode.getValue(Score::class.java)?.let { scores.add(it) }
            }
        }
        return scores
    }

    suspend fun saveGameLevel(gameLevel: FirebaseGameLevel) {
        // Stored as a JSON string under additionalData, which getGameLevel reads back.
        userGameRef(gameLevel.productId).child("additionalData").setValue(gameLevel.toJson()).await()
    }

    suspend fun getGameLevel(productId: String): FirebaseGameLevel? {
        // Any failure in reading or parsing is logged and turned into null, so callers cannot tell
        // a failure apart from missing data.
        return try {
            val data = getAdditionalData(productId)
            data?.let { FirebaseGameLevel.fromJson(it) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private suspend fun getAdditionalData(productId: String): String? {
        val snapshot = userGameRef(productId).get().await()
        return snapshot.child("additionalData").getValue(String::class.java)
    }
}
