/*
 * Builds a vertical lazy list: LazyListLayout turns the content lambda into a remembered
 * item-provider getter and a measure policy, and LazyLayoutHost measures the items through a
 * subcomposition that reads that getter. Beside it sit standalone helpers: an anonymous device id
 * created once and shared through AnonymousIdStore under its lock, a reader for a JSON event
 * binding, an undispatched coroutine start, packed longs, byte escaping, joining, index checks,
 * preference keys, a navigation controller, and Duration values. The Duration helpers share one
 * encoding: the value shifted left one bit, with the low bit 0 for nanoseconds and 1 for
 * milliseconds.
 */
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
    // Holding the content in updated state lets the derived states below, remembered only per
    // state, read the newest lambda without being rebuilt.
    val latestContent = rememberUpdatedState(content)
    val itemProviderLambda = remember(state) {
        // With referential equality, any new ListIntervalContent instance counts as a change and
        // rebuilds the provider, even when it equals the old one.
        val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
            ListIntervalContent(latestContent.value)
        }
        val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
            ListItemProvider(intervalContentState.value, state)
        }
        // The result is a property getter, not a provider, so each caller reads the current
        // derived value at call time.
        itemProviderState::value
    }
    val semanticState = remember(state, reverseLayout) { ListSemanticState(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    // The policy is rebuilt when any key changes; itemProviderLambda is not a key because it is
    // remembered per state, which is already one.
    val measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult = remember(
        state, layoutConfig, contentPadding, reverseLayout, itemArrangement, itemPlacement, graphicsContext
    ) {
        ListMeasurePolicy(
            state, contentPadding, reverseLayout, itemProviderLambda, layoutConfig,
            itemPlacement, itemArrangement, coroutineScope, graphicsContext
        )
    }
    // The same orientation, userScrollEnabled and reverseLayout go to semantics, beyond-bounds
    // handling and scrolling, so all three agree.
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
    // The factory below is remembered once, so it reaches the provider through this updated state
    // rather than capturing the first one.
    val currentItemProvider = rememberUpdatedState(itemProvider)
    LazySaveableStateHolderProvider { saveableStateHolder ->
        val itemContentFactory = remember {
            LazyLayoutItemContentFactory(saveableStateHolder) { currentItemProvider.value.invoke() }
        }
        val subcomposeLayoutState = remember {
            SubcomposeLayoutState(LazyLayoutItemReusePolicy(itemContentFactory))
        }
        // The measure lambda is rebuilt only when the factory or policy changes; each pass wraps
        // the subcompose scope in LazyLayoutMeasureScopeImpl before running the policy.
        SubcomposeLayout(
            subcomposeLayoutState,
            modifier.traversablePrefetchState(prefetchState),
            remember(itemContentFactory, measurePolicy) {
                { constraints ->
                    with(LazyLayoutMeasureScopeImpl(itemContentFactory, this)) {
                        measurePolicy(constraints)
                    }
                }
            }
        )
    }
}

/** Returns the stored anonymous device id, creating and storing one on first use. */
fun getAnonymousAppDeviceGuid(context: Context): String {
    // Double-checked: the unlocked read serves the common case, and the second check inside
    // staticLock lets only one caller load or create the id.
    if (AnonymousIdStore.anonymousAppDeviceGuid == null) {
        synchronized(AnonymousIdStore.staticLock) {
            if (AnonymousIdStore.anonymousAppDeviceGuid == null) {
                // The stored id is tried first; only when none is stored is a new "XZ" plus random
                // UUID made and saved with apply, which writes asynchronously.
                AnonymousIdStore.anonymousAppDeviceGuid = context
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getString("anonymousAppDeviceGUID", null)
                if (AnonymousIdStore.anonymousAppDeviceGuid == null) {
                    AnonymousIdStore.anonymousAppDeviceGuid = "XZ" + UUID.randomUUID()
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("anonymousAppDeviceGUID", AnonymousIdStore.anonymousAppDeviceGuid).apply()
                }
            }
        }
    }
    // The shared field is read again here; a null at this point throws IllegalStateException.
    return AnonymousIdStore.anonymousAppDeviceGuid
        ?: throw IllegalStateException("Required value was null.")
}

/** Reads an event binding from its JSON mapping. */
@Throws(JSONException::class)
fun eventBindingFromJson(mapping: JSONObject): EventBinding {
    // event_name, method, event_type, app_version and path are required and throw JSONException
    // when missing; method and event type are upper-cased in the English locale before valueOf, so
    // lowercase names match, and unknown names throw IllegalArgumentException.
    val eventName = mapping.getString("event_name")
    val method = MappingMethod.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
    val type = ActionType.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
    val appVersion = mapping.getString("app_version")
    val jsonPathArray = mapping.getJSONArray("path")
    val path = ArrayList<PathComponent>()
    // Path components keep the array order; an element that is not an object throws JSONException.
    for (i in 0 until jsonPathArray.length()) {
        val jsonPath = jsonPathArray.getJSONObject(i)
        path.add(PathComponent(jsonPath))
    }
    // The remaining keys are optional: path_type falls back to "absolute", a missing parameters
    // array gives an empty list, and component_id and activity_name take optString's default.
    val pathType = mapping.optString("path_type", "absolute")
    val jsonParameterArray = mapping.optJSONArray("parameters")
    val parameters = ArrayList<ParameterComponent>()
    if (jsonParameterArray != null) {
        for (i in 0 until jsonParameterArray.length()) {
            val jsonParameter = jsonParameterArray.getJSONObject(i)
            parameters.add(ParameterComponent(jsonParameter))
        }
    }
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
    val result = try {
        // The block runs on the calling thread with coroutine as its completion; a throw before
        // the first suspension becomes CompletedExceptionally and is handled like any other
        // result.
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // COMPLETING_WAITING_CHILDREN means children are still running, so the caller is told it
    // suspended; an exceptional state rethrows its cause; otherwise the unboxed value returns.
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

// Library members moved out of UiComponentsKt.kt when it came into the build (kotlin.time Duration
// internals and ISO parsing, DataStore preferences keys, Room trigger names, protobuf byte escaping,
// navigation-compose createNavController, Compose foundation/ui/text helpers: collectIsPressedAsState,
// clip, clipToBounds, TextRange packing, packFloats, FontLoadingStrategy, fastJoinToString, list index
// checks, kotlin enumEntries); no app callers, the served libraries hold them.

/**
 * Tracks whether [interactionSource] is currently pressed.
 */
@Composable
fun collectIsPressedAsState(interactionSource: InteractionSource): MutableState<Boolean> {
    val isPressed = remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource) {
        // Every open press is kept: with two overlapping presses, releasing one still leaves the
        // state pressed. Release and Cancel remove the press they refer to, and the list restarts
        // with the effect when interactionSource changes.
        val pressInteractions = mutableListOf<PressInteraction.Press>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressInteractions.add(interaction)
                is PressInteraction.Release -> pressInteractions.remove(interaction.press)
                is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
            }
            // Recomputed after every interaction, including kinds that change nothing.
            isPressed.value = pressInteractions.isNotEmpty()
        }
    }
    return isPressed
}

/** Clips the content to the layer bounds. */
fun Modifier.clipToBounds(): Modifier = graphicsLayer(clip = true)

/** Clips the content to [shape]. */
fun Modifier.clip(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

/** Coerces both ends of a packed text range into 0..[maxValue]. */
fun constrainRange(maxValue: Int, range: Long): Long {
    // Start sits in the high 32 bits and end in the low 32. Example: maxValue 5, start 2, end 9
    // gives end 5 and a repacked value; when nothing changes the same Long is returned.
    val start = (range shr 32).toInt()
    val coercedStart = start.coerceIn(0, maxValue)
    val end = (range and 0xffffffffL).toInt()
    val coercedEnd = end.coerceIn(0, maxValue)
    if (coercedStart == start && coercedEnd == end) {
        return range
    }
    return packTextRange(coercedStart, coercedEnd)
}

/** Packs a non-negative start and end into one value, start in the high half. */
fun packTextRange(start: Int, end: Int): Long {
    // Example: start 3, end 7 packs to 3 shl 32 or 7 = 12884901895.
    if (start < 0) {
        throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
    }
    if (end < 0) {
        throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
    }
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/** Packs two floats by their raw bits, [first] in the high half. */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // Masking the second value keeps its sign bit from spreading into the high half through
    // toLong's sign extension; raw bits keep NaN payloads and -0f as they are.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/** Whether the point lies in [rect], edges included. */
fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean {
    // A point on any edge, right and bottom included, counts as inside.
    return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
}

/** Converts an int or long array to a long array; anything else gives null. */
fun toLongArrayOrNull(value: Serializable?): LongArray? {
    // An IntArray is copied with each value widened, a LongArray returns the same instance, and
    // any other value or null gives null.
    if (value is IntArray) {
        val result = LongArray(value.size)
        for (i in value.indices) {
            result[i] = value[i].toLong()
        }
        return result
    }
    if (value is LongArray) {
        return value
    }
    return null
}

/** Duration stored in milliseconds. */
fun durationOfMillis(millis: Long): Duration = Duration((millis shl 1) + 1L)

/** Duration from milliseconds, stored in nanoseconds when they fit. */
fun durationOfMillisNormalized(millis: Long): Duration {
    // The bounds are the millisecond values whose nanosecond count stays within
    // ±4611686018426999999: 4611686018426 ms becomes 4611686018426000000 ns. Outside them the
    // value is kept in milliseconds, clamped to ±(2^62 - 1).
    return if (-4611686018426L <= millis && millis < 4611686018427L) {
        durationOfNanos(millis * 1000000)
    } else {
        durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
}

/** Duration stored in nanoseconds. */
fun durationOfNanos(nanos: Long): Duration = Duration(nanos shl 1)

/** Entries list backed by [entries]. */
fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> {
    return kotlin.enums.enumEntries(entries)
}

/** Equality of two font loading strategy values. */
fun fontLoadingStrategyEquals(first: Int, second: Int): Boolean {
    return first == second
}

/** Escapes bytes as in a C string literal; other non-printable bytes become octal escapes. */
fun escapeBytes(input: ByteString): String {
    // The capacity is the byte count, the shortest possible output.
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        // byteAt gives a signed byte, so bytes of 0x80 and above are negative here and fall to the
        // octal branch.
        val b = input.byteAt(i).toInt()
        when (b) {
            '"'.code -> builder.append("\\\"")
            '\''.code -> builder.append("\\'")
            '\\'.code -> builder.append("\\\\")
            // Control bytes 7 to 13 get their letter escapes.
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // Printable ASCII, 32 to 126, is copied as is; 65 gives 'A'.
                if (b in 32..126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // The digits come from the low 8 bits only, so a negative value still gives
                    // three digits: -1 (byte 0xFF) gives 3, 7, 7, written as \377.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/** Joins the elements of [list] with [separator]. */
fun joinWithSeparator(
    list: List<Any?>,
    separator: CharSequence = ", ",
    transform: ((Any?) -> CharSequence)? = null,
): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (index in 0 until list.size) {
        val element = list[index]
        // The count rises before the check, so every element but the first is preceded by the
        // separator; an empty list gives an empty string.
        if (++count > 1) {
            builder.append(separator)
        }
        when {
            // A transform takes precedence; otherwise a null element is appended by StringBuilder
            // as "null", a Char as itself and anything else by toString.
            transform != null -> builder.append(transform(element))
            element == null || element is CharSequence -> builder.append(element as CharSequence?)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
    builder.append("")
    return builder.toString()
}

/** Name of the table modification trigger. */
fun triggerName(tableName: String, triggerType: String): String {
    // Example: "user" and "INSERT" give `room_table_modification_trigger_user_INSERT`, backticks
    // included.
    return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
}

fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)

fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

/** Parses a long, saturating digit-only values longer than 16 digits. */
fun parseOverLongIsoComponent(value: String): Long {
    val length = value.length
    // More than 16 digits after an optional sign saturate by the sign: "-12345678901234567" gives
    // Long.MIN_VALUE. Anything else goes to toLong after a leading "+" is dropped, so non-digits
    // throw NumberFormatException.
    val startIndex = if (length > 0 && value[0] in "+-") 1 else 0
    if (length - startIndex > 16 && (startIndex..value.lastIndex).all { value[it] in '0'..'9' }) {
        return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
    }
    return (if (value.startsWith("+")) value.drop(1) else value).toLong()
}

fun intKey(name: String): Preferences.Key<Int> = intPreferencesKey(name)

/** Duration of [value] in [unit]. */
fun intToDuration(value: Int, unit: DurationUnit): Duration {
    // Any Int in units up to seconds fits as nanoseconds (2147483647 s is about 2.1e18 ns, below
    // 4.6e18); larger units go through longToDuration's range check.
    return if (unit <= DurationUnit.SECONDS) {
        durationOfNanos(convertDurationUnitOverflow(value.toLong(), unit, DurationUnit.NANOSECONDS))
    } else {
        longToDuration(value.toLong(), unit)
    }
}

/** Duration of [value] in [unit], in milliseconds when nanoseconds would overflow. */
fun longToDuration(value: Long, unit: DurationUnit): Duration {
    // maxNsInUnit is the largest count of this unit that still fits as nanoseconds; beyond it the
    // value is converted to milliseconds through TimeUnit, which saturates, and clamped to ±(2^62
    // - 1).
    val maxNsInUnit = convertDurationUnitOverflow(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    if (-maxNsInUnit <= value && value <= maxNsInUnit) {
        return durationOfNanos(convertDurationUnitOverflow(value, unit, DurationUnit.NANOSECONDS))
    }
    return durationOfMillis(
        DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit())
            .coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}

fun fontLoadingStrategyToString(value: Int): String {
    // Only 0, 1 and 2 have names; 7 gives "Invalid(value=7)".
    return if (fontLoadingStrategyEquals(value, 0)) "Blocking"
    else if (fontLoadingStrategyEquals(value, 1)) "Optional"
    else if (fontLoadingStrategyEquals(value, 2)) "Async"
    else "Invalid(value=$value)"
}

/** Throws unless [index] is a valid index of [list]. */
fun checkIndex(index: Int, list: List<*>) {
    val size = list.size
    // Valid indices are 0 until size, so an empty list rejects every index.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/** Throws unless [fromIndex]..[toIndex] is a valid sub-range of [list]. */
fun checkSubListIndex(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    // Order is checked first, so fromIndex 5 and toIndex 2 throw IllegalArgumentException even
    // when also out of bounds; toIndex may equal size as an exclusive end.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/** Navigation controller with nav graph, composable and dialog navigators. */
fun createNavController(context: Context): NavHostController {
    val navController = NavHostController(context)
    val navigatorProvider = navController.navigatorProvider
    // Graph, composable and dialog navigators are registered so the controller can handle each of
    // those destination kinds; the graph navigator is given the provider itself.
    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
    navController.navigatorProvider.addNavigator(ComposeNavigator())
    navController.navigatorProvider.addNavigator(DialogNavigator())
    return navController
}

/** Parses an ISO-8601 duration such as "-PT1H30M" or "P2DT0.5S". */
fun parseIsoDuration(value: String): Duration {
    val length = value.length
    if (length == 0) {
        throw IllegalArgumentException("The string is empty")
    }
    val firstChar = value[0]
    // A leading "+" is accepted but only "-" negates, and the sign is applied to the sum at the
    // end.
    val signLength = if (firstChar == '+' || firstChar == '-') 1 else 0
    val isNegative = signLength > 0 && value.startsWith('-')
    if (length <= signLength) {
        throw IllegalArgumentException("No components")
    }
    if (value[signLength] != 'P') {
        throw IllegalArgumentException()
    }
    var index = signLength + 1
    // At least one component must follow P: "P" or "-P" alone throws.
    if (index == length) {
        throw IllegalArgumentException()
    }
    var prevUnit: DurationUnit? = null
    var result = Duration.ZERO
    var isTimeComponent = false
    while (index < length) {
        if (value[index] == 'T') {
            // T may appear once and must be followed by a component, so "PT" and "P1DTT" both
            // throw.
            if (isTimeComponent || ++index == length) {
                throw IllegalArgumentException()
            }
            isTimeComponent = true
            continue
        }
        var end = index
        while (end < value.length) {
            val c = value[end]
            // The number runs over digits and the characters + - ., so a signed component such as
            // "PT-5M" is accepted here; its validity is left to parsing.
            if ((c < '0' || c > '9') && c !in "+-.") break
            end++
        }
        val component = value.substring(index, end)
        if (component.isEmpty()) {
            throw IllegalArgumentException()
        }
        val unitIndex = component.length + index
        // The unit letter must follow the number directly; "PT5" throws "Missing unit".
        if (unitIndex < 0 || unitIndex >= value.length) {
            throw IllegalArgumentException("Missing unit for value $component")
        }
        val unitChar = value[unitIndex]
        index = unitIndex + 1
        // Before T only D is allowed; after it H, M or S. Example: "P2DT0.5S" reads days, then
        // seconds.
        val unit = if (!isTimeComponent) {
            if (unitChar != 'D') {
                throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            }
            DurationUnit.DAYS
        } else {
            when (unitChar) {
                'H' -> DurationUnit.HOURS
                'M' -> DurationUnit.MINUTES
                'S' -> DurationUnit.SECONDS
                else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
            }
        }
        // Units compare smallest first, so each component must be strictly larger than the
        // previous in input order... reversed: each must be smaller than the one before, so
        // "PT1M1H" and "PT1H2H" throw.
        if (prevUnit != null && prevUnit <= unit) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }
        val dotIndex = component.indexOf('.')
        // Only seconds take a fraction: "PT1.5S" adds 1 s whole, then ".5" becomes 500000000 ns. A
        // dot in another unit, or a leading dot as in "PT.5S", goes to the else branch and throws
        // NumberFormatException.
        if (unit == DurationUnit.SECONDS && dotIndex > 0) {
            val wholePart = component.substring(0, dotIndex)
            val whole = result + longToDuration(parseOverLongIsoComponent(wholePart), unit)
            val fraction = component.substring(dotIndex).toDouble()
            val nanos = convertDurationUnit(fraction, unit, DurationUnit.NANOSECONDS)
            if (nanos.isNaN()) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            val roundedNanos = nanos.roundToLong()
            // Rounded nanoseconds outside the nanosecond range fall back to milliseconds, rounded
            // from the same fraction.
            result = whole + if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                durationOfNanos(roundedNanos)
            } else {
                durationOfMillisNormalized(
                    convertDurationUnit(fraction, unit, DurationUnit.MILLISECONDS).roundToLong()
                )
            }
        } else {
            result += longToDuration(parseOverLongIsoComponent(component), unit)
        }
        prevUnit = unit
    }
    // Example: "-PT1H30M" sums 1 h and 30 min, then negates the total.
    return if (isNegative) -result else result
}

fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)
