package app.di

import androidx.lifecycle.ViewModel
import component.RetainedComponentImpl
import provider.RetainedProvider

/**
 * Keeps an activity's retained component, and the holder of its creation extras, across
 * configuration changes.
 */
class ActivityRetainedViewModel(
    val component: RetainedComponentImpl,
    val holder: RetainedProvider,
) : ViewModel()
