package app.sync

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

    suspend fun saveTests() {
        // If any cloud test data exists, the whole upload is skipped.
        if (firebaseTestRepository.hasTestData()) {
            DebugLogUploader.log("saveTests already saved!!")
            return
        }
        val tests = GameCatalog.tests()

        tests.forEach { test ->
            val progress = testRepository.getTestProgress(test.id())
            val testResults = testRepository
                .getTestResults(test.id())
            // Tests with no stored progress still get an entry, with zero counts and no answers.
            val firebaseTestProgress = FirebaseTestProgress(
                productId = test.id(),
                lastQuestion = progress?.lastQuestion ?: 0,
                correctAnswers = progress?.correctAnswers ?: 0,
                elapsedTime = progress?.time ?: 0,
                answers = progress?.answers ?: emptyList()
            )
            val isRated = dataStoreManager.isProductRated(test.id())
            // Score and timestamp come from the last stored result, or 0 when there are none.
            // Writing under the test id replaces that node.
            firebaseTestRepository.testsReference(firebaseTestRepository.currentUserId())
                .child(test.id()).setValue(
                    FirebaseTestInfo(
                        score = testResults.lastOrNull()?.score ?: 0L,
                        timestamp = testResults.lastOrNull()?.timestamp ?: 0L,
                        elapsedTime = progress?.time ?: 0,
                        elapsedTimeJson = firebaseTestProgress.toJson(),
                        isRated = isRated
                    )
                )
            val firebaseResults = testResults.map { result ->
                FirebaseTestResult(
                    productId = test.id(),
                    timestamp = result.timestamp,
                    score = result.score
                )
            }
            firebaseTestRepository.saveResults(productId = test.id(), results = ArrayList(firebaseResults))
            // Logged once per test, inside the loop.
            DebugLogUploader.log("saveTests successfully!!")
        }
    }

    /**
     * lastPlayedAt is the timestamp of the last level score, or -1 when the game has none.
     */
    suspend fun saveGames() {
        // One-shot guard: if any cloud game data exists, no game is uploaded, so nothing is
        // merged.
        if (firebaseGameRepository.hasUserData()) {
            DebugLogUploader.log("saveGames already saved!!")
            return
        }
        val games = GameCatalog.games()
        games.forEach { game ->
            val gameInfo = gameRepository.getGameInfo(gameId = game.id())

            // Only "just-sort-it" stores a level JSON. Every other game, or a level that isn't
            // found, saves an empty string.
            val levelJson = if (gameInfo.game.gameId == "just-sort-it") {
                // save jsi level
                val level = max(1, gameInfo.game.maxCompletedLevel + 2)
                gameRepository.getGameLevel(gameId = game.id(), level = level)?.let { gameLevel ->
                    FirebaseGameLevel(
                        gameId = gameLevel.gameId,
                        index = gameLevel.index,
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
                    // Scores are keyed by the start of their UTC day in seconds. For example,
                    // 90,000,000 ms (day 2, 01:00 UTC) falls to 86,400,000 ms, giving key 86400.
                    Instant.ofEpochMilli(it.timestamp)
                        .atZone(ZoneOffset.UTC)
                        .toLocalDate()
                        .atStartOfDay(ZoneOffset.UTC)
                        .toInstant()
                        .toEpochMilli() / 1000
                }
                    .mapValues {
                        it.value.map {
                            FirebaseGameScores.Score(
                                productId = it.gameId,
                                timestamp = it.timestamp,
                                level = it.level,
                                score = it.score,
                                isCompleted = it.isCompleted
                            )
                        }
                    }
            )
            // Save scores
            firebaseGameRepository.scoresRef(firebaseGameRepository.currentUid())
                .child(scores.productId)
                .setValue(scores.scores?.mapKeys { it.key.toString() }).await()

            // Save info
            firebaseGameRepository.saveGameInfo(
                FirebaseGameInfo(
                    gameId = gameInfo.game.gameId,
                    highestScore = gameInfo.game.highestScore,
                    maxCompletedLevel = gameInfo.game.maxCompletedLevel,
                    lastPlayedAt = gameInfo.levelScores.lastOrNull()?.timestamp ?: -1,
                    isRated = dataStoreManager.isProductRated(gameInfo.game.gameId),
                    isTooltipShown = gameInfo.game.isTooltipShown,
                    isTutorialShown = gameInfo.game.isTutorialShown,
                    sortLevelJson = levelJson
                )
            )
            // Logged once per game, inside the loop.
            DebugLogUploader.log("saveGames successfully!!")
        }
    }

    /**
     * Copies the local user profile to the cloud when the cloud profile has no world rank yet.
     * A default local user is created when none is stored.
     */
    suspend fun transferUser() {
        // The fallback avatar is random in 1..10 inclusive.
        val localUser = userRepository.getLocalUser() ?: User(
            "local",
            (1..10).random(),
            2994,
            null
        )

        DebugLogUploader.log("transferUser user: $localUser")
        val cloudUser = userRepository.fetchUser()
        // Also true when fetchUser returns null, so a missing cloud profile is treated as
        // uninitialized.
        val isCloudProfileUninitialized = cloudUser?.worldRank == null
        if (isCloudProfileUninitialized) {
            // A non-empty cloud name is kept. Avatar and world rank always come from the local
            // user.
            userRepository.saveProfile(
                name = cloudUser?.name?.takeIf { it.isNotEmpty() } ?: localUser.name,
                avatar = localUser.avatar,
                worldRank = localUser.worldRank
            )
        }
        DebugLogUploader.log("transferUser successfully!!")
    }
}
