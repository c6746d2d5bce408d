/*
 * Links an email and password to the current user, stores the email on that user's saved record,
 * and reports the signup to analytics. run() does all of this in order through the view model's
 * repositories: it fetches the user, links the credential, logs the event, saves the updated copy,
 * re-reads it for analytics, syncs the display name and then signals success. Any throwable,
 * including the empty-input check, goes to one catch block that logs it and hands it to
 * SignupErrorUpdater on the main dispatcher.
 */
package app.signup.flow

import analytics.properties.GeneralProperty
import com.norririx.selbevex.auth.signup.SignupViewModel
import events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.Logger
import signup.ui.SignupEvent.AccountSettings as SignupSuccess

/**
 * Coroutine pour finaliser la création du compte (linkEmailAccount).
 */
class SignupAccountCoroutine(
    private val email: String,
    private val password: String,
    private val viewModel: SignupViewModel
) {
    /**
     * Exécute le flux de création de compte.
     */
    suspend fun run() {
        try {
            // Empty input is rejected before any repository call, so no account is touched; a
            // value of only spaces is not empty and passes.
            if (this.email.isEmpty() || password.isEmpty()) {
                throw Throwable("Email or password is empty")
            }


            // The user is read before linking, and the copy saved later is built from this read,
            // so a null here means no record is saved.
            val userId = viewModel.userRepository.fetchUser()

            viewModel.authRepository.linkEmailAccount(this.email, password)


            viewModel.analytics.logEvent(
                Event(
                    name = "create_account_success",
                    params = mapOf(
                        "email" to email,
                        "placement" to
                            viewModel.sessionRepository.authPlacement.id?.lowercase()
                                .orEmpty(),
                    )
                )
            )

            userId?.copy(
                email = email,
            )?.let {
                viewModel.userRepository.saveUser(it)
            }

            // The user is read again after saving so analytics use the stored values; if this is
            // null, the user id and properties are not set, but cohort properties still are.
            val userFinal = viewModel.userRepository.fetchUser()

            if (userFinal != null) {
                viewModel.analytics.setUserId(id = viewModel.userRepository.getCurrentUserId())
                viewModel.analytics.setUserProperties(
                    property = GeneralProperty(
                        email = userFinal.email ?: "",
                        platform = userFinal.platform,
                        isPremium = userFinal.premium?.hasPremium == true,
                        productId = userFinal.premium?.sku,
                        gender = userFinal.gender?.type,
                        age = userFinal.age,
                        ageGroup = userFinal.rangeAge,
                    )
                )
            }

            viewModel.analytics.setCohortProperties()

            viewModel.syncDisplayName()

            // Loading is cleared here only on success; on failure the error updater handles the UI
            // state instead.
            viewModel.uiState.update { it.copy(loading = false) }
            viewModel.events.trySend(SignupSuccess)

        } catch (error: Throwable) {
            Logger.i(error.toString())
            // The error handling runs on the main dispatcher, while the steps above run on the
            // caller's context.
            withContext(Dispatchers.Main) {
                SignupErrorUpdater(viewModel, error, null).invokeSuspend(Unit)
            }
        }
    }
}
