package component

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.viewmodel2.ViewModelFactory
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import factory.ViewModelFactoryModule
import holder.ComponentHolder
import viewmodels.factory.ProviderComponent

/**
 * The component of one activity: it names the view model classes the components build, and
 * hands Hilt's view model factory (hiltViewModel) the builder of their components.
 */
class ActivityComponentImpl(
    val singletonComponent: ProviderComponent,
    val retainedComponent: RetainedComponentImpl,
    val activity: Activity,
) : ActivityComponent, GeneratedComponent, ViewModelFactoryModule,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    /** Class names of the view models built by the view-model component, assisted ones included. */
    fun viewModelKeys(): Set<String> {
        val viewModels = ViewModelComponentImpl(singletonComponent, retainedComponent, SavedStateHandle())
        return ViewModelFactory.viewModelProviders(viewModels).keys + ViewModelFactory.assistedFactories(viewModels).keys
    }

    override fun getViewModelKeys(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(viewModelKeys().associateWith { true })

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ComponentHolder(singletonComponent, retainedComponent)
}
