/*
 * Suspend block that writes a Crashlytics breadcrumb, reads the app's first install time from the
 * package manager, and saves it through the view model's session storage.
 */
package app.host

import android.app.Application
import android.content.pm.PackageManager
import com.norririx.selbevex.ui.MainViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope

class SaveInstallTimeCoroutine(
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Firebase.crashlytics.log("MainViewModel saveInstall")
        val startInfo = viewModel.getApplication<Application>().run {
            try {
                packageManager.getPackageInfo(packageName, 0).firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1L
            }
        }

        viewModel.sessionRepository.storage.saveFirstInstallTime(startInfo)
    }

}
