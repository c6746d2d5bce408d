package holder

import androidx.lifecycle.SavedStateHandle
import component.RetainedComponentImpl
import component.ViewModelComponentImpl
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import viewmodels.factory.ProviderComponent

/**
 * The components a view-model component is built on. Hilt's view model factory uses it as the
 * builder of a view-model component.
 */
class ComponentHolder(
    val singletonComponent: ProviderComponent,
    val retainedComponent: RetainedComponentImpl,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
        apply { savedStateHandle = handle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build() =
        ViewModelComponentImpl(singletonComponent, retainedComponent, checkNotNull(savedStateHandle))
}
