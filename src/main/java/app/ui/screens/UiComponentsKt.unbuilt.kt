package app.ui.screens

import codeless.ActionType
import codeless.EventBinding
import codeless.MappingMethod
import codeless.ParameterComponent
import codeless.PathComponent
import common.lazyLayoutBeyondBoundsModifier
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import lazylist.ListBeyondBoundsState
import lazylist.ListContentScope
import lazylist.ListIntervalContent
import lazylist.ListItemArrangement
import lazylist.ListItemPlacement
import lazylist.ListItemProvider
import lazylist.ListLayoutConfig
import lazylist.ListMeasurePolicy
import lazylist.ListPrefetchState
import lazylist.ListSemanticState
import lazylist.ListState
import org.json.JSONException
import org.json.JSONObject
import shared.AnonymousIdStore

// Copies of served library code, kept out of the build (see README): Compose foundation's lazy list
// layout (LazyListLayout, LazyLayoutHost), the Facebook SDK's anonymous device id and codeless event
// binding reader, and kotlinx.coroutines' startUndispatchedOrReturn. Callers use the libraries.

/**
 * Vertical lazy list layout: item provider, semantics, beyond-bounds handling and scrolling.
 */
@Composable
fun LazyListLayout(
    modifier: Modifier,
    state: ListState,
    layoutConfig: ListLayoutConfig,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    itemPlacement: ListItemPlacement,
    itemArrangement: ListItemArrangement,
    content: ListContentScope.() -> Unit,
) {
    // The derived states are created once per state, so they read the newest content lambda
    // through this state instead of being rebuilt.
    val latestContent = rememberUpdatedState(content)
    val itemProviderLambda = remember(state) {
        // With referential equality, every new content lambda produces a new ListIntervalContent
        // and so a new ListItemProvider, even if the items are the same.
        val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
            ListIntervalContent(latestContent.value)
        }
        val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
            ListItemProvider(intervalContentState.value, state)
        }
        // A property reference is passed, not the value, so each reader fetches the current
        // provider at read time and is subscribed to its changes.
        itemProviderState::value
    }
    val semanticState = remember(state, reverseLayout) { ListSemanticState(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    // Changing any key builds a new measure policy, which the layout then measures with.
    val measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult = remember(
        state, layoutConfig, contentPadding, reverseLayout, itemArrangement, itemPlacement, graphicsContext
    ) {
        ListMeasurePolicy(
            state, contentPadding, reverseLayout, itemProviderLambda, layoutConfig,
            itemPlacement, itemArrangement, coroutineScope, graphicsContext
        )
    }
    val orientation = Orientation.Vertical
    val semanticsModifier = modifier
        .then(state.remeasurementModifier)
        .then(state.awaitLayoutModifier)
        .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout)
    val beyondBoundsState = remember(state) { ListBeyondBoundsState(state) }
    val layoutDirection = LocalLayoutDirection.current
    LazyLayoutHost(
        itemProviderLambda,
        semanticsModifier
            .lazyLayoutBeyondBoundsModifier(
                beyondBoundsState, state.beyondBoundsInfo, reverseLayout,
                layoutDirection, orientation, userScrollEnabled
            )
            .then(state.itemAnimatorModifier)
            .scrollable(
                state, orientation, userScrollEnabled, reverseLayout,
                flingBehavior, state.internalInteractionSource
            ),
        state.prefetchState,
        measurePolicy
    )
}

/**
 * Hosts the lazy items in a subcomposition, keeping their saveable state.
 */
@Composable
fun LazyLayoutHost(
    itemProvider: KProperty0<ListItemProvider>,
    modifier: Modifier,
    prefetchState: ListPrefetchState,
    measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
) {
    // The factory is remembered once, so it reads the provider through this state to always use
    // the latest reference.
    val currentItemProvider = rememberUpdatedState(itemProvider)
    LazySaveableStateHolderProvider { saveableStateHolder ->
        val itemContentFactory = remember {
            LazyLayoutItemContentFactory(saveableStateHolder) { currentItemProvider.value.invoke() }
        }
        val subcomposeLayoutState = remember {
            // The reuse policy lets compositions of items leaving the viewport be reused for
            // incoming items instead of being disposed.
            SubcomposeLayoutState(LazyLayoutItemReusePolicy(itemContentFactory))
        }
        SubcomposeLayout(
            subcomposeLayoutState,
            modifier.traversablePrefetchState(prefetchState),
            remember(itemContentFactory, measurePolicy) {
                { constraints ->
                    with(LazyLayoutMeasureScopeImpl(itemContentFactory, this)) {
                        // A new measure lambda is created only when the factory or the policy
                        // changes.
                        measurePolicy(constraints)
                    }
                }
            }
        )
    }
}

/** Returns the stored anonymous device id, creating and storing one on first use. */
fun getAnonymousAppDeviceGuid(context: Context): String {
    if (AnonymousIdStore.anonymousAppDeviceGuid == null) {
        synchronized(AnonymousIdStore.staticLock) {
            // This is checked again under the lock so that two threads racing on first use don't
            // each create and store a different id.
            if (AnonymousIdStore.anonymousAppDeviceGuid == null) {
                // The stored id is read before generating one, which keeps it stable across
                // launches.
                AnonymousIdStore.anonymousAppDeviceGuid = context
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getString("anonymousAppDeviceGUID", null)
                if (AnonymousIdStore.anonymousAppDeviceGuid == null) {
                    // The field is set before the write, so later calls in this process see the id
                    // even though apply writes in the background.
                    AnonymousIdStore.anonymousAppDeviceGuid = "XZ" + UUID.randomUUID()
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("anonymousAppDeviceGUID", AnonymousIdStore.anonymousAppDeviceGuid).apply()
                }
            }
        }
    }
    return AnonymousIdStore.anonymousAppDeviceGuid
        ?: throw IllegalStateException("Required value was null.")
}

/** Reads an event binding from its JSON mapping. */
@Throws(JSONException::class)
fun eventBindingFromJson(mapping: JSONObject): EventBinding {
    // event_name, method, event_type, app_version and path are required, and a missing one throws
    // JSONException.
    val eventName = mapping.getString("event_name")
    // Upper-casing with Locale.ENGLISH keeps enum names matching on devices whose locale has its
    // own case rules. An unknown name makes valueOf throw IllegalArgumentException, not
    // JSONException.
    val method = MappingMethod.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
    val type = ActionType.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
    val appVersion = mapping.getString("app_version")
    val jsonPathArray = mapping.getJSONArray("path")
    val path = ArrayList<PathComponent>()
    // Path components keep the order of the JSON array.
    for (i in 0 until jsonPathArray.length()) {
        val jsonPath = jsonPathArray.getJSONObject(i)
        path.add(PathComponent(jsonPath))
    }
    // path_type defaults to "absolute". A missing parameters array gives an empty list.
    val pathType = mapping.optString("path_type", "absolute")
    val jsonParameterArray = mapping.optJSONArray("parameters")
    val parameters = ArrayList<ParameterComponent>()
    if (jsonParameterArray != null) {
        for (i in 0 until jsonParameterArray.length()) {
            val jsonParameter = jsonParameterArray.getJSONObject(i)
            parameters.add(ParameterComponent(jsonParameter))
        }
    }
    // A missing component_id or activity_name gives an empty string, not null.
    val componentId = mapping.optString("component_id")
    val activityName = mapping.optString("activity_name")
    return EventBinding(
        eventName, method, type, appVersion, path, parameters, componentId, pathType, activityName
    )
}

/** Runs [block] without dispatch and completes [coroutine] with its result unless suspended. */
fun <T> startUndispatchedOrReturn(
    coroutine: ScopeCoroutine<T>,
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T,
): Any? {
    // An exception from block becomes a CompletedExceptionally result, so it completes the
    // coroutine through the same path as a normal value.
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // If block suspended, the coroutine completes later when resumed, and the caller sees
    // COROUTINE_SUSPENDED.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // While child coroutines are still running, the final value arrives only when they finish, so
    // the caller must treat this as suspended too.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failure, whether from block or a child, is rethrown directly to the caller.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}
