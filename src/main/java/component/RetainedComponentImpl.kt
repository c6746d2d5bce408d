package component

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.internal.GeneratedComponent
import viewmodels.factory.ProviderComponent

/**
 * The component that outlives configuration changes of one activity; it holds no bindings of its
 * own, only the application component.
 */
class RetainedComponentImpl(val singletonComponent: ProviderComponent) :
    ActivityRetainedComponent, GeneratedComponent
