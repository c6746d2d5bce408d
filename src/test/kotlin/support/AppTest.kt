package support

import analytics.AnalyticsSink
import app.caldenor.state.PandaCell
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsHub
import events.Event2
import java.io.File
import com.google.firebase.auth.FirebaseAuth
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import com.google.firebase.database.FirebaseDatabase
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.data.model.Premium
import com.norririx.selbevex.data.model.UserModel
import com.norririx.selbevex.ui.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import launcher.Screen
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import viewmodels.factory.ProviderComponent

/**
 * A test of a job as a user does it: the app starts as the launcher starts it (MainActivity under
 * Robolectric, on a 411x891 dp phone), and the test acts on the screen through [Screen].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class AppTest {
    lateinit var activity: MainActivity
    lateinit var screen: Screen
    /** Moves the activity through its lifecycle, as leaving and reopening the app does. */
    lateinit var controller: ActivityController<MainActivity>

    /** The application's component, whose services hold the state a test sets before the start. */
    val component get() =
        (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ProviderComponent

    /**
     * Remote config's answer, as the launcher hands it in: a file of [json] that fetchAndActivate
     * activates.
     */
    fun console(json: String) {
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit(); writeText(json) }
        System.setProperty("selbevex.remoteconfig", file.path)
    }

    /**
     * Signs in a guest whose cloud user record ([edit] of a default one) has premium, as the cloud
     * holds it for a subscriber; returns the user id.
     */
    fun signInPremium(edit: (UserModel) -> UserModel = { it }): String {
        val auth = FirebaseAuth.getInstance()
        auth.signInAnonymously()
        val uid = auth.currentUser!!.uid
        FirebaseDatabase.getInstance().getReference("users/$uid")
            .setValue(edit(UserModel().copy(id = uid, premium = Premium(true, Long.MAX_VALUE, "premium_weekly"))))
        return uid
    }

    /**
     * Robolectric drops the main looper's pending messages between tests, while Compose keeps its UI
     * dispatcher (one a thread) across them: one that waited for a dropped message would never run
     * again, and the next start would stay on its splash.
     */
    @Before
    fun freeComposeDispatcher() {
        val dispatcher = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
        val companion = dispatcher.getDeclaredField("Companion").get(null)
        val main = (companion.javaClass.getMethod("getMain").invoke(companion) as CoroutineContext)[ContinuationInterceptor]
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            dispatcher.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    /** Starts MainActivity, with or without internet, and waits for its first screen. */
    fun start(online: Boolean = true): Screen {
        Screen.connect(RuntimeEnvironment.getApplication(), online)
        Screen.installedNow(RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        screen = Screen(activity)
        screen.awaitContent()
        return screen
    }

    /** Lets time pass until the screen shows [text] (whole or part), for at most [millis]. */
    fun waitFor(text: String, millis: Long = 10_000) =
        waitUntil("the screen showing \"$text\"", millis) { screen.text().contains(text, ignoreCase = true) }

    /**
     * Starts as a guest who finished the onboarding quiz on an earlier start: signed in
     * anonymously and saved as the welcome page saves a guest, with onboarding marked shown. The
     * app opens on the onboarding paywall. The billing stand-in answers unpaid.
     */
    fun startAtPaywall(): Screen {
        runBlocking {
            val auth = component.authRepositoryProvider.get()
            auth.logout()
            auth.loginAnonymously()
            component.userSyncRepositoryProvider.get().saveUser(UserModel().copy(id = auth.getUserId(), name = "", platform = 0))
            component.preferenceStoreProvider.get().clearFlag(true)
        }
        start()
        waitFor("Subscribe")
        return screen
    }

    /**
     * Starts at the home tabs (Today) as that guest: closing the paywall runs the loader, which
     * goes on to home. The user has no premium.
     */
    fun startAtHome(): Screen {
        startAtPaywall()
        closePaywall()
        waitFor("Today's training", 20_000)
        return screen
    }

    /** Taps the paywall's close button, an unlabelled X at its top left. */
    fun closePaywall() = tapAt(48f, 36f)

    /**
     * Starts the app for a signed-in user with premium (set in the cloud record before the start),
     * who lands on the home tabs.
     */
    fun startWithPremium(): Screen {
        signInPremium()
        start()
        waitFor("Games")
        return screen
    }

    /** The cloud record of the game [id] (its best score and completed level), as the app saved it. */
    fun gameRecord(id: String) = runBlocking { component.gameRepositoryProvider.get().getGameInfo(id) }

    /** Opens the settings rows from the Profile tab, as a user at home does. */
    fun openSettings() {
        screen.tap("Profile")
        screen.tap("Settings")
        waitFor("Privacy Policy")
    }

    /**
     * Test code alone: the events the app's analytics hub sends to its trackers from now on, in
     * place of the trackers.
     */
    fun recordEvents(): List<Event2> {
        val events = mutableListOf<Event2>()
        val recorder = object : AnalyticsSink {
            override fun logEvent(event: Event2) { events += event }
            override fun setUserId(userId: String) {}
            override fun setUserProperty(key: String, value: String) {}
        }
        AnalyticsHub::class.java.getDeclaredField("sinks").apply { isAccessible = true }
            .set(component.analyticsHubProvider.get(), setOf(recorder))
        return events
    }

    /** Opens a game's intro page from its card in the Games tab. */
    fun openGame(name: String) {
        screen.tap("Games")
        waitFor(name)
        screen.tap(name)
        waitFor("Play")
    }

    /**
     * Plays a game for the first time from its intro page: Play opens the game's tutorial first,
     * and the tutorial's own Play starts the game.
     */
    fun playAfterTutorial() {
        screen.tap("Play")
        waitUntil("the tutorial") { "How to play" in screen.text() && "Best score" !in screen.text() }
        screen.tap("Play")
    }

    /**
     * Taps the point x,y (in dp) of the topmost screen: a board cell or an icon that shows no text,
     * once it is drawn there and takes a tap.
     */
    fun tapAt(x: Float, y: Float) {
        waitUntil("something to tap at $x,$y") { screen.tappableAt(x, y) }
        screen.drag("$x,$y", "$x,$y", steps = 1, settle = 200)
    }

    /** Lets time pass until [done] holds, for at most [millis]. */
    fun waitUntil(what: String, millis: Long = 15_000, done: () -> Boolean) {
        var left = millis
        while (!done()) {
            if (left <= 0) fail("$what never happened; the screen shows:\n${screen.text()}")
            screen.idle(100)
            left -= 100
        }
    }

    /**
     * The view model of type [T] that the app's navigation holds for a screen on its back stack: a
     * test reads a game's board there, as a player sees it on the screen.
     */
    inline fun <reified T : ViewModel> viewModel(): T = viewModels().filterIsInstance<T>().first()

    /** A new view model of type [T], as the app's view-model factory makes it for the activity. */
    inline fun <reified T : ViewModel> newViewModel(): T = ViewModelProvider(activity)[T::class.java]

    /**
     * A game's view model of type [T], as the app's factory makes it after a start, once the game's
     * cloud record is [record] (the level it goes on from).
     */
    inline fun <reified T : ViewModel> gameFrom(record: FirebaseGameInfo): T {
        start()
        runBlocking { component.gameRepositoryProvider.get().saveGameInfo(record) }
        return newViewModel()
    }

    /**
     * A first start, no one signed in: Welcome's guest button opens the onboarding quiz, whose view
     * model of type [T] the app built.
     */
    inline fun <reified T : ViewModel> startQuizAsGuest(): T {
        FirebaseAuth.getInstance().signOut()
        start()
        screen.tap("Continue as a guest")
        waitUntil("the quiz") { viewModels().any { it is T } }
        return viewModel()
    }

    /** Plays level 1 of Seamless Line from its card: a finger traces its figure, a square, round. */
    fun traceSeamlessLineLevel1() {
        openGame("Seamless Line")
        playAfterTutorial()
        waitFor("Level 1")
        screen.drag("28,100", "394,100", "394,467", "28,467", "28,100", steps = 40)
        waitFor("Level complete")
    }

    /** Hidden Pandas' state, as its view model holds it for the board on the screen. */
    val pandasBoard get() = viewModel<CaldeNorViewModel>().uiState.value

    /** The cells of Hidden Pandas' board as the player saw them during the preview: pandas not found yet. */
    fun hiddenPandas() = pandasBoard.playground.cells.flatMapIndexed { row, cells ->
        cells.indices.filter { (cells[it] as? PandaCell)?.revealed == false }.map { row to it }
    }

    /** Taps a cell of Hidden Pandas' board at its centre, as the game lays it out (40 dp aside, 180 dp down). */
    fun tapPandaCell(cell: Pair<Int, Int>) {
        val size = 331f / pandasBoard.playground.cells.maxOf { it.size }
        tapAt(40 + size * (cell.second + 0.5f), 180 + size * (cell.first + 0.5f))
    }

    fun awaitPandasRound(round: Int) = waitUntil("round $round") { pandasRoundShows(round) }

    private fun pandasRoundShows(round: Int) =
        pandasBoard.level.sub.current == round && pandasBoard.playground.isPlayable && hiddenPandas().isNotEmpty()

    /** Finds every panda of each Hidden Pandas round, from the first, until the screen shows [end]. */
    fun findEveryPanda(end: String) {
        var round = 1
        while (true) {
            waitUntil("round $round or \"$end\"") { screen.text().contains(end) || pandasRoundShows(round) }
            if (screen.text().contains(end)) return
            hiddenPandas().forEach(::tapPandaCell)
            round++
        }
    }

    /** The view models of the activity and of each back stack entry (the navigation's stores). */
    @Suppress("RestrictedApi")
    fun viewModels(): List<ViewModel> {
        val stores = mutableListOf(activity.viewModelStore)
        activity.viewModelStore.keys().mapNotNull { activity.viewModelStore[it] }.forEach { model ->
            model.javaClass.declaredFields.filter { Map::class.java.isAssignableFrom(it.type) }.forEach { field ->
                field.isAccessible = true
                (field.get(model) as Map<*, *>).values.filterIsInstanceTo(stores)
            }
        }
        return stores.flatMap { store -> store.keys().mapNotNull { store[it] } }
    }
}

/** Collects a view model's one-off events; started before they are sent, as the screens do. */
fun <T> Flow<T>.record(): MutableList<T> {
    val seen = mutableListOf<T>()
    CoroutineScope(Dispatchers.Unconfined).launch { collect { seen += it } }
    return seen
}
