/*
 * Builds each requested ViewModel by mapping its class through AppRepository.resolveModelClass and
 * passing the result to createViewModel.
 */
package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.screens.createViewModel
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return createViewModel(AppRepository.resolveModelClass(modelClass)) as T
    }
}
