package app.ui3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.runComposableValue
import com.norririx.selbevex.R
import util.popUpToPrimaryRoute

/**
 * Helpers shared by the screens.
 */
object UiUtils {

    /** The support team's address, as the contact-support screen shows it. */
    const val SUPPORT_EMAIL = "support@mail.example"

    /**
     * Opens the mail app with a message to the support team whose body is [textBody].
     */
    @JvmStatic
    fun sendSupportEmail(context: Context, textBody: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.support_email_subject))
            .putExtra(Intent.EXTRA_TEXT, textBody)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Device, Android version and locale, one per line, for support mails. */
    @JvmStatic
    fun getDeviceInfo(): String =
        "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "Android: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})\n" +
            "Locale: ${java.util.Locale.getDefault()}\n"

    /** Pops every entry above the home tabs (util.popUpToPrimaryRoute). */
    @JvmStatic
    fun popUpToPrimaryRoute(navController: androidx.navigation.NavController) = navController.popUpToPrimaryRoute()

    /** The string of the resource id (the intro pages' texts). */
    @Composable
    fun getStringRes(id: Int): String = stringResource(id)

    /** The same, read with the given composer (decompiled intro content). */
    fun getStringRes(composer: Composer, id: Int): String = runComposableValue(composer) { stringResource(id) }

    /**
     * The destination's view model of [modelClass] from [owner]'s store, made by [factory] with
     * [extras] when the store has none yet (lifecycle-viewmodel-compose's viewModel), read with
     * the given composer.
     */
    fun <T : ViewModel> obtainViewModel(
        modelClass: Class<T>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): T = runComposableValue(composer) { viewModel(modelClass, owner, null, factory, extras) }

    /** [text] followed by [details]. */
    @JvmStatic
    fun wrapText(text: String, details: String): String = text + details

    /**
     * The pours (from tube, to tube) that sort Just Sort It's tubes, each listed top first; empty
     * when none is found. See [app.game.ui2.PourSolver].
     */
    @JvmStatic
    fun findPourSolution(tubes: List<java.util.LinkedList<Int>>): List<Pair<Int, Int>> =
        app.game.ui2.PourSolver.solve(tubes)
}
