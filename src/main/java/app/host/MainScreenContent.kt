/*
 * Renders one of two composable bodies, chosen by caseIndex. Case 0 treats payload as the activity
 * and extra as a shared boolean flag. It hooks a route listener onto a remembered nav controller,
 * keeps connectivity in remembered state, and passes both to ScaffoldContent inside the app theme.
 * Any other case draws payload as text, using the palette's text colour and extra as its style.
 */
package app.host

import android.net.ConnectivityManager
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.navigation.compose.rememberNavController
import app.compose.runComposable
import app.theme.AppTheme
import app.theme.ColorPalette
import com.norririx.selbevex.ui.MainActivity
import kotlin.jvm.internal.Ref

class MainScreenContent(
    private val caseIndex: Int, private val payload: Any?, private val extra: Any?
) : Function2<Composer?, Int, Unit> {
   override fun invoke(composer: Composer?, changed: Int) = runComposable(composer) {
      when (caseIndex) {
         0 -> {
            val navController = rememberNavController()
            val activity = payload as MainActivity
            // Keyed on the activity, so recompositions reuse one listener instance; a new one is
            // made only if the activity changes, and that also restarts the effect below.
            val registry = remember(activity) { NavRouteListener(activity) }
            // onDispose removes the listener when this leaves composition or either key changes,
            // so an old listener is never left attached to the controller.
            DisposableEffect(navController, registry) {
               navController.addOnDestinationChangedListener(registry)
               onDispose { navController.removeOnDestinationChangedListener(registry) }
            }
            // Connectivity state, kept up to date by the effect below
            val connectivityContext = LocalContext.current
            val manager = remember {
               connectivityContext.getSystemService(ConnectivityManager::class.java)
            }
            val hasInternetState = remember {
               // Seeded once with the connectivity seen at first composition; later values come
               // only from writes to this state.
               mutableStateOf(isNetworkAvailable(connectivityContext))
            }
            DisposableEffect(Unit, DisposableEffectLambda(13, manager, hasInternetState))
            val hasInternet = hasInternetState.value
            AppTheme.ThemedContent {
               // The content object is invoked at once with the current composer, so it composes
               // inline here, with 0 as its changed flags.
               ScaffoldContent(
                     activity,
                  extra as Ref.BooleanRef,
                  navController,
                     hasInternet = hasInternet,
               )(currentComposer, 0)
            }
         }
         else -> {
            Text(
                  text = payload as String,
               color = ColorPalette.textColor,
              style = extra as TextStyle,
            )
         }
      }
   }
}
