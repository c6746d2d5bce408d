/*
 * Backs a debug screen that shows and edits stored preferences. Creation starts reportPrefs on the
 * IO dispatcher, which reads two stored values and hands a text and a flag to UpdateStateAction on
 * the Main dispatcher. selectPlan and setSubscribedOverride write to the store first and then copy
 * the new value into uiState. The companion forwards static calls to these same suspend methods.
 */
package com.norririx.selbevex.settings.debug

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.BillingRepository
import app.sync.PreferenceStore
import debug.UpdateStateAction
import debugstate.DebugState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class DebugViewModel(
    val prefsRepository: PreferenceStore,
    val billingRepository: BillingRepository,
):ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(DebugState(
        hasMap = false,
        subscribedOverride = false,
        plan = TextFieldValue(text = ""),
    )
    )
    val uiStateFlow = uiState.asStateFlow()
    val eventChannel = Channel<DebugEvent>()
    val eventFlow: Flow<DebugEvent> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            reportPrefs()
        }
    }

    suspend fun reportPrefs() {
        val isShown = prefsRepository.storage.isFreePremium()
        val versionPair = prefsRepository.storage.getCustomLevelParts()

        Timber.i(versionPair.toString())

        val old = versionPair.first
        val new = versionPair.second
        // both parts are needed, otherwise the text stays empty
        val result = if (old != null && new != null) "$old/$new" else ""
        // Storage is read on the calling dispatcher, and only UpdateStateAction runs on Main. It
        // receives this model, the text (for example "3/7" from parts 3 and 7) and the
        // isFreePremium result.
        withContext(Dispatchers.Main, UpdateStateAction(this@DebugViewModel, result, isShown, null) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun selectPlan(plan: TextFieldValue) {
        Timber.i(plan.toString())
        val selected = plan.text
        // The label is persisted before uiState changes, so if storeLabel throws, the screen keeps
        // showing the old plan.
        prefsRepository.storage.storeLabel(selected)
        uiState.update { it.copy(plan = plan) }
    }

    suspend fun setSubscribedOverride(enabled: Boolean) {
        // The flag is persisted and shown; it grants no premium (billing stays the only source).
        prefsRepository.setFlag(enabled)
        uiState.update { it.copy(subscribedOverride = enabled) }
    }

    companion object {
        // Entry points of the coroutine frames in debug/*.java.
        @JvmStatic
        suspend fun reportPrefs(model: DebugViewModel) = model.reportPrefs()

        @JvmStatic
        suspend fun selectPlan(model: DebugViewModel, plan: TextFieldValue) = model.selectPlan(plan)

        @JvmStatic
        suspend fun setSubscribedOverride(model: DebugViewModel, enabled: Boolean) = model.setSubscribedOverride(enabled)
    }
}
