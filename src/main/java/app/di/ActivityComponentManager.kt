package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.ViewModelFactory
import component.ActivityComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import viewmodels.factory.ProviderComponent

/**
 * Makes the component of [activity] once, on the application component and the activity's
 * retained component (kept in an [ActivityRetainedViewModel] across configuration changes).
 */
class ActivityComponentManager(val activity: ComponentActivity) : GeneratedComponentManager<Any> {
    private val lock = Any()

    @Volatile
    private var component: ActivityComponentImpl? = null

    /** The context the retained view model factory takes: the activity itself. */
    val source: Any get() = activity

    override fun generatedComponent(): Any =
        component ?: synchronized(lock) {
            component ?: createComponent().also { component = it }
        }

    private fun createComponent(): ActivityComponentImpl {
        val retained = ViewModelProvider(activity, ViewModelFactory(activity, 1))
            .get(ActivityRetainedViewModel::class.java)
        val singleton = (activity.application as GeneratedComponentManager<*>).generatedComponent() as ProviderComponent
        return ActivityComponentImpl(singleton, retained.component, activity)
    }
}
