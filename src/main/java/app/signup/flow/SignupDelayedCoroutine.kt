/*
 * Registers a new email account, saves a local user profile built from it, reloads the daily
 * challenge and reports analytics before emitting the onboarding event. run() follows a fixed
 * order with two pauses: 500 ms after registration, before the user id is read from
 * authRepository, and 1000 ms before the reload. Analytics properties come from the locally built
 * profile rather than a stored read. Any failure ends the flow early, clears loading and puts the
 * error message into uiState, while cancellation is passed on.
 */
package app.signup.flow

import analytics.properties.GeneralProperty
import com.norririx.selbevex.auth.signup.SignupViewModel
import com.norririx.selbevex.data.model.UserModel
import errors.ErrorInfo
import events.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import logging.Logger
import signup.ui.SignupEvent.Onboarding as SignupComplete

class SignupDelayedCoroutine(
    private val email: String,
    private val password: String,
    private val viewModel: SignupViewModel
) {
    suspend fun run() {
        try {
            if (email.isEmpty() || password.isEmpty()) {
                throw Throwable("Email or password is empty")
            }

            viewModel.authRepository.registerWithEmail(email, password)

            // The user id is read only after registration and this pause, so reordering these
            // steps changes which id is stored.
            delay(500L)

            val newUser = UserModel().copy(
                id = viewModel.authRepository.getUserId(),
                email = email,
                name = email.substringBefore("@", email),
            )

            // If saving throws, the analytics event, the challenge reload and the onboarding event
            // are all skipped.
            viewModel.userRepository.saveUser(newUser)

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

            delay(1000L)
            viewModel.dailyTrainingRepository.reloadDailyChallenge()



            viewModel.analytics.setUserId(id = viewModel.userRepository.getCurrentUserId())

            // Properties come from the profile built above, so every field not set there keeps its
            // UserModel default.
            newUser?.let { user ->

                viewModel.analytics.setUserId(id = viewModel.userRepository.getCurrentUserId())
                viewModel.analytics.setUserProperties(
                    property = GeneralProperty(
                        email = user.email ?: "",
                        platform = user.platform,
                        isPremium = user.premium?.hasPremium == true,
                        productId = user.premium?.sku,
                        gender = user.gender?.type,
                        age = user.age,
                        ageGroup = user.rangeAge,
                    )
                )
            }

            viewModel.analytics.setCohortProperties()

            viewModel.uiState.update { it.copy(loading = false) }
            viewModel.events.trySend(SignupComplete)
        } catch (error: Throwable) {
            // A cancellation, including one during either delay, is rethrown so it is not shown as
            // a signup error.
            if (error is CancellationException) throw error
            Logger.i(error.toString())
            // Errors are written straight into uiState on the current dispatcher, and
            // error.message may be null.
            viewModel.uiState.update {
                it.copy(
                    loading = false,
                    error = ErrorInfo(error.message),
                )
            }
        }
    }
}
