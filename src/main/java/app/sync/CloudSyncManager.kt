/*
 * Copies locally stored test results, game progress and the user profile to the cloud, with one
 * suspend method for each kind of data. The test and game methods first ask their cloud source
 * whether data already exists and return early if so, which makes them one-time copies. Otherwise
 * they walk every entry in GameCatalog, read local progress and scores, map them into Firebase
 * model objects and write them under the current user's id. The liked flag for each item comes
 * from AppPreferences. syncUser writes the profile only when the cloud profile has no world rank.
 */
package app.sync

import app.games.GameCatalog
import app.debuglog.DebugLogUploader
import app.game.User
import app.settings.AppPreferences
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.data.model.FirebaseGameLevel
import com.norririx.selbevex.data.model.FirebaseGameScores
import com.norririx.selbevex.data.model.FirebaseTestInfo
import com.norririx.selbevex.data.model.FirebaseTestProgress
import com.norririx.selbevex.data.model.FirebaseTestResult
import java.time.Instant
import java.time.ZoneOffset
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.tasks.await

class CloudSyncManager @Inject constructor(
    private val firebaseGameRepository: GameRepository,
    private val gameRepository: GameDataRepository,
    private val firebaseTestRepository: FirebaseTestDataSource,
    private val testRepository: GameResultRepository,
    private val dataStoreManager: AppPreferences,
    private val userRepository: UserSyncRepository
) {

    suspend fun syncTestProgress() {
        // Returns early if the cloud already holds test data, so earlier uploads are never
        // overwritten by a second call.
        if (firebaseTestRepository.hasTestData()) {
            DebugLogUploader.log("saveTests already saved!!")
            return
        }
        val tests = GameCatalog.tests

        tests.forEach { test ->
            val progress = testRepository.getTestProgress(test.id)
            val testResults = testRepository
                .getTestResults(test.id)
            // A test with no stored progress is sent as zero question, zero correct answers, zero
            // time and an empty answer list. Answers are stringified one by one.
            val firebaseTestProgress = FirebaseTestProgress(
                productId = test.id,
                lastQuestion = progress?.lastQuestion ?: 0,
                correctAnswers = progress?.correctAnswers ?: 0,
                time = progress?.time ?: 0,
                answers = progress?.answers?.map { it.toString() } ?: emptyList()
            )
            val isRated = dataStoreManager.isProductRated(test.id)
            // Score and timestamp come from the last element of the results list, or 0 when the
            // list is empty. The progress object is embedded as JSON in additionalData.
            firebaseTestRepository.testsReference(firebaseTestRepository.getCurrentUserId())
                .child(test.id).setValue(
                    FirebaseTestInfo(
                        score = testResults.lastOrNull()?.score ?: 0L,
                        timestamp = testResults.lastOrNull()?.timestamp ?: 0L,
                        remainTime = progress?.time ?: 0,
                        additionalData = firebaseTestProgress.toJson(),
                        liked = isRated
                    )
                )
            // Every local result is copied, not just the last one used above.
            val firebaseResults = testResults.map { result ->
                FirebaseTestResult(
                    productId = test.id,
                    timestamp = result.timestamp,
                    score = result.score
                )
            }
            firebaseTestRepository.saveResults(productId = test.id, results = ArrayList(firebaseResults))
            // Logged once per test, after its results are saved.
            DebugLogUploader.log("saveTests successfully!!")
        }
    }

    suspend fun syncProgress() {
        if (firebaseGameRepository.hasUserData()) {
            DebugLogUploader.log("saveGames already saved!!")
            return
        }
        val games = GameCatalog.games
        games.forEach { game ->
            val gameInfo = gameRepository.getGameInfo(gameId = game.id)

            // Only the game with id "just-sort-it" stores a level model, for level
            // maxCompletedLevel + 2, clamped to at least 1. For example, 3 gives level 5 and -5
            // gives max(1, -3) = 1. Other games, or a level the repository doesn't return, leave
            // additionalData as an empty string.
            val levelJson = if (gameInfo.game.gameId == "just-sort-it") {
                // save jsi level
                val level = max(1, gameInfo.game.maxCompletedLevel + 2)
                gameRepository.getGameLevel(gameId = game.id, level = level)?.let { gameLevel ->
                    FirebaseGameLevel(
                        productId = gameLevel.gameId,
                        levelIndex = gameLevel.index,
                        model = gameLevel.model
                    ).toJson()
                }
            } else {
                ""
            } ?: ""

            // group scores by UTC day (seconds)
            val scores = FirebaseGameScores(
                productId = gameInfo.game.gameId,
                scores = gameInfo.levelScores.groupBy {
                    // The key is the start of the score's UTC day in epoch seconds. For example, a
                    // timestamp of 90,000,000 ms (one day plus one hour) maps to day start
                    // 86,400,000 ms, giving the key 86400. Keys are turned into strings before the
                    // write.
                    Instant.ofEpochMilli(it.timestamp)
                        .atZone(ZoneOffset.UTC)
                        .toLocalDate()
                        .atStartOfDay(ZoneOffset.UTC)
                        .toInstant()
                        .toEpochMilli() / 1000
                }
                    .mapValues {
                        // Each local score keeps its game id, timestamp, level, score and
                        // completion flag, so grouping by day loses no fields.
                        it.value.map {
                            FirebaseGameScores.Score(
                                productId = it.gameId,
                                timestamp = it.timestamp,
                                level = it.level,
                                score = it.score,
                                completed = it.isCompleted
                            )
                        }
                    }
            )
            // Save scores
            firebaseGameRepository.scoresRef(firebaseGameRepository.currentUid)
                .child(scores.productId)
                .setValue(scores.scores?.mapKeys { it.key.toString() }).await()

            // Save info
            firebaseGameRepository.saveGameInfo(
                FirebaseGameInfo(
                    productId = gameInfo.game.gameId,
                    highestScore = gameInfo.game.highestScore,
                    completedLevel = gameInfo.game.maxCompletedLevel,
                    completedLevelDate = gameInfo.levelScores.lastOrNull()?.timestamp ?: -1,
                    liked = dataStoreManager.isProductRated(gameInfo.game.gameId),
                    tooltipShown = gameInfo.game.isTooltipShown,
                    tutorialShown = gameInfo.game.isTutorialShown,
                    additionalData = levelJson
                )
            )
            // Logged per game after its info is saved. In that info, completedLevelDate is the
            // last score's timestamp, or -1 when the game has no scores.
            DebugLogUploader.log("saveGames successfully!!")
        }
    }

    /**
     * Copies the local user profile to the cloud when the cloud profile has no world rank yet.
     * A default local user is created when none is stored.
     */
    suspend fun syncUser() {
        // The fallback user's third argument is a random value from 1 to 10 inclusive, so repeated
        // calls without a local user may send different values.
        val localUser = userRepository.getLocalUser() ?: User(
            "local",
            null,
            (1..10).random(),
            2994
        )

        DebugLogUploader.log("transferUser user: $localUser")
        val cloudUser = userRepository.fetchUser()
        // A null fetch result also counts as uninitialized, so a missing cloud profile is created
        // from local data.
        val isCloudProfileUninitialized = cloudUser?.worldRank == null
        if (isCloudProfileUninitialized) {
            // A non-empty cloud name is kept. Otherwise the local name is used, or an empty
            // string. Avatar and rank always come from the local user.
            userRepository.saveProfile(
                name = cloudUser?.name?.takeIf { it.isNotEmpty() } ?: localUser.name.orEmpty(),
                avatar = localUser.avatar,
                rank = localUser.worldRank
            )
        }
        // Logged whether or not a profile was saved.
        DebugLogUploader.log("transferUser successfully!!")
    }
}
