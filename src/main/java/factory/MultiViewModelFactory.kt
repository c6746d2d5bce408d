package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel2.ViewModelFactory
import holder.ComponentHolder

/**
 * An activity's view model factory: the classes named in [keys] are built from the components in
 * [holder]; every other class goes to [delegate].
 */
class MultiViewModelFactory(
    private val keys: Set<String>,
    private val delegate: ViewModelProvider.Factory,
    private val holder: ComponentHolder,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass.name in keys) {
            @Suppress("UNCHECKED_CAST")
            ViewModelFactory(holder, 0).create(modelClass, extras) as T
        } else {
            delegate.create(modelClass, extras)
        }
}
