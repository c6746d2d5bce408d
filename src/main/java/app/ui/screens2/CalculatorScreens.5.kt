package app.ui.screens2

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.screens.drawTitleResource
import app.theme.ColorPalette
import app.ui.EventListener
import app.ui.GameScreenLambda
import app.selbevex.ui.NavigationTarget
import app.ui.components.AnimatedPrimaryButton
import app.ui.lambdas.GridContentLambda
import app.billing.Builders
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the lifecycle has reached STARTED; the observer is always removed afterwards.
suspend fun awaitStarted(owner: Lifecycle) {
    // Returning early keeps the coroutine from suspending when the state has already been reached.
    if (owner.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    // The observer is held outside the suspending block so that the finally block can unregister
    // it on resume or on cancellation. It stays null if no observer was ever registered.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startObserver = R2.c_2(cont)
            observer = startObserver
            owner.addObserver(startObserver)
        }
    } finally {
        val registered = observer
        if (registered != null) {
            owner.removeObserver(registered)
        }
    }
}

// Draws the shadow mask into a shared bitmap, which is only recreated when it is too small.
fun renderShadowLayer(scope: h0.d_2, radius: Float): k0.g_2 {
    // The bitmap side is twice the radius rounded up, so a radius of 10.3 gives 11 * 2 = 22
    // pixels.
    val size = 2 * Math.ceil(radius.toDouble()).toFloat().toInt()
    var bitmap: k0.g_2? = Builders.cachedBitmap
    var canvas: k0.c_2? = Builders.cachedCanvas

    // A cached bitmap is reused whenever it is at least this size in both directions, so it may be
    // larger than the requested size.
    val newBitmap = bitmap == null || canvas == null || size > bitmap.a.getWidth() || size > bitmap.a.getHeight()
    if (newBitmap) {
        bitmap = k0.T_2.f(size, size, 1)
        Builders.cachedBitmap = bitmap
        canvas = k0.T_2.a(bitmap)
        Builders.cachedCanvas = canvas
    }

    // Both values are non-null at this point, either from the cache or from the branch above.
    bitmap!!
    canvas!!

    // The draw cache is created once and then shared by every call, together with the bitmap and
    // canvas.
    var drawCache = Builders.cachedCache
    if (drawCache == null) {
        drawCache = m0.b_2()
        Builders.cachedCache = drawCache
    }

    val direction = scope.a.getLayoutDirection()
    // The draw size comes from the bitmap's own dimensions, not from the requested size, because a
    // reused bitmap can be larger.
    val intSize = a.a_2.p(bitmap.a.getWidth(), bitmap.a.getHeight())
    val scopeParams = drawCache.a

    // The shared draw parameters are saved here and restored after drawing, so the cache is left
    // as it was found for its other users.
    val oldDensity = scopeParams.a
    val oldDirection = scopeParams.b
    val oldCanvas = scopeParams.c
    val oldSize = scopeParams.d

    scopeParams.a = scope
    scopeParams.b = direction
    scopeParams.c = canvas
    scopeParams.d = intSize

    canvas.l()

    m0.d_2.d0(drawCache, k0.x_2.b, 0L, drawCache.h(), 0f, null, 58)

    m0.d_2.d0(drawCache, k0.T_2.d(4278190080L), 0L, a.a_2.p(radius, radius), 0f, null, 120)

    m0.d_2.w(drawCache, k0.T_2.d(4278190080L), radius, U3.e_2.l(radius, radius), null, 120)

    canvas.s()

    scopeParams.a = oldDensity
    scopeParams.b = oldDirection
    scopeParams.c = oldCanvas
    scopeParams.d = oldSize

    // This returns the shared instance, so the next call draws over the same pixels.
    return bitmap
}

fun ensureNullable(serializer: g9.a_2): g9.a_2 {
    return if (serializer.getDescriptor().c()) serializer else k9.a0_2(serializer)
}

fun lookupLocal(locals: J0.j, key: J0.t_2): Any? {
    return locals.a.get(key) ?: null
}

@Composable
fun SurfaceWithContent(metadata: NavigationTarget, navigator: (Any?) -> Unit) {
    BottomAppBar(
        containerColor = ColorPalette.surface,
        tonalElevation = 0.dp,
        contentPadding = PaddingValues(0.dp),
        content = GameScreenLambda(4, metadata, navigator)
    )
}

fun walkToRootView(connection: InputConnection?, editorInfo: EditorInfo, view: TextView) {
    if (connection != null && editorInfo.hintText == null) {
        var parent = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

@Composable
fun AnimatedToggleItem(
    iconRes: Int,
    textRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    isSelected: Boolean
) {
    // The icon tint and the label colour both read this one animated value, so they change in step
    // over the same 100 ms.
    val iconColor = animateColorAsState(
        targetValue = if (isSelected) ColorPalette.primary else ColorPalette.onSurface,
        animationSpec = tween(durationMillis = 100),
        label = "color"
    )
    val fontWeight = if (isSelected) Q0.A_2.i else Q0.A_2.g
    // When selected, the background is the primary colour at 10% alpha, and it fades over the same
    // 100 ms as the icon.
    val backgroundColor = animateColorAsState(
        targetValue = if (isSelected) ColorPalette.primary.copy(alpha = 0.1f) else k0.x_2.g,
        animationSpec = tween(durationMillis = 100),
        label = "background-color"
    )
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick),
        verticalArrangement = B.l_2.d,
        horizontalAlignment = d0.b_2.x
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(textRes),
            modifier = Modifier
                .size(32.dp)
                .background(backgroundColor.value, MaterialTheme.shapes.extraSmall),
            contentScale = A0.o_2.b,
            colorFilter = ColorFilter.tint(iconColor.value)
        )
        Text(
            text = stringResource(textRes),
            color = iconColor.value,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = fontWeight)
        )
    }
}

fun highlightText(full: AnnotatedString, highlight: String, highlightColor: Color, isEmphasized: Boolean): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(full)

    // Only the first occurrence gets the style. With "Score 42" and "42", the range runs from 6 up
    // to, but not including, 8.
    val startIndex = full.indexOf(highlight)
    val endIndex = highlight.length + startIndex

    val style = SpanStyle(color = highlightColor)

    builder.addStyle(
        if (isEmphasized) style.copy(fontWeight = Q0.A_2.j) else style,
        startIndex,
        endIndex
    )

    return builder.toAnnotatedString()
}

@Composable
fun SharedTransitionPanel(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (Any?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = B.l_2.b,
        horizontalAlignment = d0.b_2.w
    ) {
        drawTitleResource(2131820826, 0, null)

        Box(
            modifier = B.B_2.b(Modifier),
            contentAlignment = d0.b_2.a
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentAlignment = d0.b_2.a
            ) {
                Image(
                    painter = painterResource(2131165778),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = A0.o_2.a
                )

                MetricItem(
                    Modifier.align(d0.b_2.f).padding(top = 30.dp, end = 40.dp),
                    2131821405, ColorPalette.metricOnePrimary, ColorPalette.metricOneSecondary
                )
                MetricItem(
                    Modifier.align(d0.b_2.a).padding(start = 30.dp, top = 100.dp),
                    2131821786, ColorPalette.metricTwoPrimary, ColorPalette.metricTwoSecondary
                )
                MetricItem(
                    Modifier.align(d0.b_2.c).padding(top = 120.dp, end = 60.dp),
                    2131821571, ColorPalette.metricThreePrimary, ColorPalette.metricThreeSecondary
                )
                // This item alone passes an extra colour, a glow at 24% alpha.
                MetricItem(
                    Modifier.align(d0.b_2.f).padding(top = 180.dp, end = 80.dp),
                    2131821730, ColorPalette.surface, ColorPalette.onSurface,
                    ColorPalette.metricFourGlow.copy(alpha = 0.24f)
                )
                MetricItem(
                    Modifier.align(d0.b_2.g).padding(start = 80.dp, bottom = 70.dp),
                    2131821580, ColorPalette.metricFivePrimary, ColorPalette.metricFiveSecondary
                )
                MetricItem(
                    Modifier.align(d0.b_2.d).padding(start = 20.dp, top = 80.dp),
                    2131820706, ColorPalette.metricSixPrimary, ColorPalette.metricSixSecondary
                )
            }
        }

        // The list is remembered so that it survives recomposition. The grid content, the enabled
        // check and the event listener all share this one instance.
        val stateList = remember { mutableStateListOf<Any>() }

        LazyVerticalGrid(
            columns = D.a_2(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = remember { GridContentLambda(stateList, 1) }
        )

        // The button is enabled only while the list holds at least one entry.
        val isEnabled = stateList.isNotEmpty()
        // The listener is keyed on onEvent, so a new callback replaces it instead of the old one
        // staying in use.
        val eventListener = remember(onEvent) { EventListener(stateList, onEvent) }

        AnimatedPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnabled,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            onEvent = eventListener
        )
    }
}
