/*
 * Hosts the app's Compose screen and wires Hilt's generated component by hand. A lazily created
 * ActivityComponentManager supplies that component, and defaultViewModelProviderFactory routes
 * view model creation through MultiViewModelFactory using the component's view model keys.
 * onCreate sets up the splash handling, calls injectOnCreate (which runs super.onCreate and
 * attaches the retained holder), then installs MainScreenContent in a ComposeView. The splash
 * condition reads the same flag that MainScreenContent receives. onDestroy clears the holder's
 * extras.
 */
package com.norririx.selbevex.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import compat.AnalyticsApi31
import component.ActivityComponentImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import content.ContentDefaults
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager
import app.di.ActivityComponentManager
import app.di.ActivityRetainedViewModel
import app.viewmodel2.ViewModelFactory
import factory.MultiViewModelFactory
import factory.ViewModelFactoryModule
import app.host.MainActivityBackListener
import app.host.MainScreenContent
import holder.ComponentHolder
import kotlin.jvm.internal.Ref
import logging.LoggerHolder
import provider.RetainedProvider
import startup.Analytics
import util.AppUtils
import java.util.Objects

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManagerLock = Any()

    /**
     * Volatile so the unlocked first read in componentManager sees a manager published by another
     * thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * Retained holder set in [injectOnCreate] when the application provides a component;
     * its creation extras are cleared in [onDestroy].
     */
    private var viewModelProvider: RetainedProvider? = null

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Double-checked locking: at most one ActivityComponentManager is created even if several
     * threads race here, and later calls return it without locking.
     */
    fun componentManager() =
        componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: ActivityComponentManager(this)
                .also { componentManager = it }
        }

    /**
     * The listener is dispatched once the activity's context becomes available during onCreate, so
     * it must be registered at construction.
     */
    init {
        addOnContextAvailableListener(MainActivityBackListener(this))
    }

    /**
     * Resolved on the first getMainViewModel call; the factory lambda reads the overridden
     * defaultViewModelProviderFactory, so creation goes through MultiViewModelFactory.
     */
    private val viewModelLazy = ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    fun getMainViewModel(): MainViewModel {
        return viewModelLazy.value
    }

    @JvmField
    var overlayDismissed = false

    /**
     * Runs the superclass onCreate itself, so onCreate calls this once and never calls
     * super.onCreate directly. The retained holder is fetched only when the application implements
     * GeneratedComponentManager.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {
            val activity = componentManager()
            val holder = ViewModelProvider(
                activity.activity,
                ViewModelFactory((activity.source as ComponentActivity), 1)
            )
                .get(ActivityRetainedViewModel::class.java)
                .holder
            viewModelProvider = holder
            // Extras are filled only when none are set; because onDestroy nulls them, a recreated
            // activity supplies its own.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Rebuilt on each access: it wraps the platform default factory, and the entry-point cast
     * throws ClassCastException if the component is not ActivityComponentImpl.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
        val modules =
            EntryPoints.get(this, ViewModelFactoryModule::class.java) as ActivityComponentImpl
        return MultiViewModelFactory(
            modules.viewModelKeys(),
            Objects.requireNonNull(defaultFactory),
            ComponentHolder(modules.singletonComponent, modules.retainedComponent),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Shared between the keep-on-screen condition and the screen content
        val keepSplashScreen = Ref.BooleanRef()

        val main: Analytics =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AnalyticsApi31(this)
            } else {
                Analytics(this)
            }
        main.setup()

        main.setCondition { !keepSplashScreen.element }

        // The splash setup and its condition are in place before super.onCreate runs inside
        // injectOnCreate.
        injectOnCreate(savedInstanceState)

        AppUtils.setLightStatusBar(window, false)

        val slamPage = MainScreenContent(0, this, keepSplashScreen)

        // The cast exposes MainScreenContent as the root composable passed to setContent.
        val content = composableLambdaInstance(-1091037463, true, slamPage) as @Composable () -> Unit

        val lp = ContentDefaults.layoutParams

        val androidContent = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        // An existing ComposeView as the first child of the content frame is reused; otherwise a
        // new one is built below.
        val m = androidContent.getChildAt(0)
        val jniContainer = if (m is ComposeView) m else null

        if (jniContainer != null) {
            @Suppress("DEPRECATION")
            jniContainer.setParentCompositionContext(null)
            jniContainer.setContent(content)
        } else {
            // A freshly attached ComposeView needs lifecycle, view model store and saved-state
            // owners on the decor view; each is set only if none is found there already.
            val contentView = ComposeView(this)
            @Suppress("DEPRECATION")
            contentView.setParentCompositionContext(null)
            contentView.setContent(content)
            val rendererView = window.decorView
            if (rendererView.findViewTreeLifecycleOwner() == null) {
                rendererView.setViewTreeLifecycleOwner(this)
            }
            if (rendererView.findViewTreeViewModelStoreOwner() == null) {
                rendererView.setViewTreeViewModelStoreOwner(this)
            }
            if (rendererView.findViewTreeSavedStateRegistryOwner() == null) {
                rendererView.setViewTreeSavedStateRegistryOwner(this)
            }
            setContentView(contentView, ContentDefaults.layoutParams)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the extras makes the next injectOnCreate store fresh ones.
        viewModelProvider?.extras = null
    }

    override fun onStart() {
        super.onStart()
        // Fetching the view model creates it on the first start before the log call.
        val sessionRepository = getMainViewModel().sessionRepository
        LoggerHolder.Companion.LOGGER.log()
    }

    override fun onStop() {
        super.onStop()
        // The view model already exists by this point, so this only reads it before logging.
        val sessionRepository = getMainViewModel().sessionRepository
        LoggerHolder.Companion.LOGGER.log()
    }

}
