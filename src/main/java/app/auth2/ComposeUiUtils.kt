package app.auth2

import A6.N_2
import A6.Q_2
import A6.m0_2
import A6.n0_2
import A6.p
import B.r_2
import B.u0_2
import B.y0_2
import B7.v_2
import D0.Z_2
import D0.x0_2
import H3.s_2
import I.q0_2
import L0.J_2
import L0.K_2
import L0.L_2
import L0.f_2
import M.O_2
import M.P_2
import O.C0_2
import O.D0_2
import O.X0_2
import O.n1_2
import O.o1_2
import O.s0_2
import Q0.B_2
import Q0.d_2
import Q0.q_2
import Q5.g_2
import R.a0_2
import R.m_2
import R.o0_2
import R.y_2
import U3.e_2
import X0.k_2
import a0.h_2
import a0.i_2
import a0.j
import a0.l_2
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.DashPathEffect
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import d0.o_2
import i2.S_2
import i2.U_2
import j0.c_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import k0.T_2
import k0.b0_2
import k0.x_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.I_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.soldetec.model.n_2
import app.ui.motion.C_2
import app.ui.motion.j0_2
import w.u_2

    )

infix fun Long.withAlphaFactor(factor: Float): Long =
    if (factor.isNaN() || factor >= 1f) this
    else x_2.b(this, x_2.d(this) * factor)

fun Application.getEnglishString(resId: Int): String {
    val locale = Locale.US
    // The configuration is copied so the application's own resources keep their locale. A new
    // context is created on every call.
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    val localizedContext = createConfigurationContext(config)
    return localizedContext.resources.getString(resId)
}

/** Maps an offset inside a square board of [cellCount] cells per side to (row, column). */
fun cellAtOffset(boardSize: Long, cellCount: Int, offset: Long): Pair<Int, Int> {
    // The board width is read from the high 32 bits, as packInts packs it, and divided as an Int,
    // so the cell size is truncated. Example: width 1000 and cellCount 7 give 142, and offset
    // (500, 300) maps to row 2, column 3. A cellCount of 0 throws ArithmeticException.
    val cellSize = (boardSize shr 32).toInt() / cellCount
    val x = c_2.d(offset)
    val y = c_2.e(offset)
    val cell = cellSize.toFloat()
    val row = (y / cell).toInt()
    val column = (x / cell).toInt()
    return Pair(row, column)
}

/** Center of the cell at [index] (row, column) in a board of [boardSize] pixels. */
fun cellCenter(boardSize: Float, cellCount: Int, index: Pair<Int, Int>): Long {
    // This uses float math with no truncation. A 700 board with 7 cells gives 100 per cell, so
    // index (2, 3) is centered at x 350, y 250.
    val cellSize = boardSize / cellCount
    val x = index.second.toFloat() * cellSize
    val halfCell = cellSize / 2.0f
    return e_2.l(x + halfCell, index.first.toFloat() * cellSize + halfCell)
}

fun PrimaryButtonRes(
    textRes: Int, changed: Int, defaults: Int, composer: m_2, modifier: o_2, onClick: Function0<*>, enabled: Boolean
) {
    var isEnabled = enabled
    val composerImpl = composer as R.q_2
    composerImpl.W(-819926303)
    // Each parameter owns three bits of changed above bit 0: modifier 0xe, textRes 0x70, enabled
    // 0x380 and onClick 0x1c00. A slot the caller left at 0 is filled here with 4 when
    // composerImpl.f reports true and with 2 otherwise.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.d(textRes)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        // A defaulted enabled sets 0x180, the two low bits of its slot. The skip mask only tests
        // bits 7 and 9 of that slot, so it reads the same as 128, unchanged.
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(isEnabled)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 2048 else 1024)
    }
    // Skip when no argument changed and the composer allows skipping.
    if ((dirty and 0x16db) == 1170 && composerImpl.B()) {
        composerImpl.O()
    } else {
        if (enabledDefault != 0) {
            isEnabled = true
        }
        // Slots are moved to PrimaryButton's positions. modifier stays at 0xe, enabled shifts 3
        // from 0x380 to 0x1c00, and onClick shifts 12 from 0x1c00 to 0x1c00000. The resolved
        // string gets no bits. Defaults 116 is 4 + 16 + 32 + 64, so contentColor, containerColor,
        // textStyle and colors take their defaults, while enabled (8) is passed as given.
        PrimaryButton(modifier, e_2.c0(composerImpl, textRes), null, isEnabled, null, null, null, onClick, composerImpl,
                (dirty and 0xe) or ((dirty shl 3) and 0x1c00) or ((dirty shl 12) and 0x1c00000), 116)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = B6.f_2(modifier, textRes, isEnabled, onClick, changed, defaults, 2)
    }
}

fun PrimaryButton(
    modifier: o_2, text: String, contentColor: x_2?, enabled: Boolean, containerColor: x_2?, textStyle: L_2?,
    colors: O.e_2?, onClick: Function0<*>, composer: m_2, changed: Int, defaults: Int
) {
    var isEnabled = enabled
    val composerImpl = composer as R.q_2
    composerImpl.W(898100849)
    // Slots: modifier 0xe, text 0x70, contentColor 0x380, enabled 0x1c00, containerColor 0xe000,
    // textStyle 0x70000, colors 0x380000, onClick 0x1c00000.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(text)) 32 else 16)
    }
    val contentColorDefault = defaults and 4
    var currentContentColor = contentColor
    // Defaults bits: 4 contentColor, 8 enabled, 0x10 containerColor, 0x20 textStyle, 0x40 colors.
    // A defaulted slot gets both low bits (0x180, 0xc00, 0x6000, 0x30000), which the skip mask
    // reads as unchanged.
    if (contentColorDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(contentColor)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(isEnabled)) 2048 else 1024)
    }
    val containerColorDefault = defaults and 0x10
    var currentContainerColor = containerColor
    if (containerColorDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.f(containerColor)) 16384 else 8192)
    }
    val textStyleDefault = defaults and 0x20
    var currentTextStyle = textStyle
    if (textStyleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.f(textStyle)) 131072 else 65536)
    }
    var currentColors = colors
    if ((changed and 0x380000) == 0) {
        // When colors is defaulted its slot is always 524288, unchanged, because the value is
        // computed inside this function.
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.f(colors)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 8388608 else 4194304)
    }
    // 4793490 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304, meaning all eight slots
    // read unchanged.
    if ((dirty and 0x16db6db) == 4793490 && composerImpl.B()) {
        composerImpl.O()
    } else {
        composerImpl.Q()
        // enabled starts as true and keeps that value only on the path below where bit 8 of
        // defaults is set. Every other path takes the caller's value.
        var resolvedEnabled = true
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.O()
            if ((defaults and 0x40) != 0) {
                // The colors slot is cleared because the value passed on is no longer the caller's
                // own argument.
                dirty = dirty and 0x380000.inv()
            }
            resolvedEnabled = isEnabled
        } else {
            if (contentColorDefault != 0) {
                currentContentColor = null
            }
            if (enabledDefault == 0) {
                resolvedEnabled = isEnabled
            }
            if (containerColorDefault != 0) {
                currentContainerColor = null
            }
            if (textStyleDefault != 0) {
                currentTextStyle = null
            }
            if ((defaults and 0x40) != 0) {
                // The default colors use containerColor when one is given and n5.a_2.a otherwise.
                currentColors = O.f_2.a(currentContainerColor?.a ?: n5.a_2.a, 0L, composerImpl, 14)
                dirty = dirty and 0x380000.inv()
            }
        }
        composerImpl.r()
        val cached = composerImpl.K()
        val coroutineScope = ((if (cached === R.l_2.a)
            com.google.android.recaptcha.internal.a_2.g(R.d_2.z(EmptyCoroutineContext, composerImpl), composerImpl)
        else cached) as y_2).a
        val lastClickTime = E_2(0)
        val shape = (composerImpl.k(D0_2.a) as C0_2).b
        val sizedModifier = androidx.compose.foundation.layout.c_2.b(modifier, 44f, 0.0F, 2)
        // (dirty shr 3) and 0x380 moves enabled from 0x1c00 to the third slot. (dirty shr 6) and
        // 0xe000 moves colors from 0x380000 to the fifth slot, matching the argument order of
        // s0_2.a.
        s0_2.a(m5.d_2(lastClickTime, onClick, coroutineScope, 0), sizedModifier, resolvedEnabled, shape, currentColors,
                null, null, null, null,
                Z.b_2.c(1119776353, V5.f_2(currentTextStyle, 3, currentContentColor, text), composerImpl), composerImpl,
                ((dirty shr 3) and 0x380) or 0x30000000 or ((dirty shr 6) and 0xe000), 480)
        isEnabled = resolvedEnabled
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = m5.e_2(modifier, text, currentContentColor, isEnabled, currentContainerColor, currentTextStyle,
                currentColors, onClick, changed, defaults)
    }
}

/**
 * This reverses packInts, giving the high 32 bits first and the low 32 second. Example:
 * 0x0000000300000005 gives (3, 5). The low half is masked before toInt, so 0xFFFFFFFF comes back
 * as -1.
 */
fun toSize(packed: Long): Long = a.a_2.p((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())

fun GridOverlay(modifier: o_2, color: Long, showGrid: Boolean, showFrame: Boolean, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(1854625263)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.e(color)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(showGrid)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(showFrame)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && composerImpl.B()) {
        composerImpl.O()
    } else {
        composerImpl.U(910344670)
        // Each test reads a slot as changed: 2048 for showFrame, 32 for color and 256 for
        // showGrid. modifier is not a key of the draw lambda.
        val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var cached = composerImpl.K()
        if (invalid || cached === R.l_2.a) {
            cached = p5.d_2(showFrame, showGrid, color)
            composerImpl.e0(cached)
        }
        val onDraw = cached as Function1<*, *>
        composerImpl.q(false)
        // Only modifier's slot (dirty and 0xe) is forwarded.
        C_2.a(modifier, onDraw, composerImpl, dirty and 0xe)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = p5.e_2(modifier, color, showGrid, showFrame, changed)
    }
}

fun GameBoard(uiState: n_2, onEvent: Function1<*, *>, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(-24989610)
    composerImpl.U(-1852885906)
    var cachedSize = composerImpl.K()
    val empty = R.l_2.a
    val policy = R.U_2.f
    if (cachedSize === empty) {
        cachedSize = R.d_2.M(X0.j(0L), policy)
        composerImpl.e0(cachedSize)
    }
    val boardSize = cachedSize as a0_2
    var cachedCell = com.google.android.recaptcha.internal.a_2.i(composerImpl, false, -1852883954)
    if (cachedCell === empty) {
        // The active cell starts at (-1, -1), outside any valid row and column.
        cachedCell = R.d_2.M(Pair(-1, -1), policy)
        composerImpl.e0(cachedCell)
    }
    val activeCell = cachedCell as a0_2
    composerImpl.q(false)
    // GameScreen calls this only when uiState.g is not empty, so cellCount is at least 1.
    val cellCount = uiState.g.size
    val boardModifier = androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.j(d0.l_2.a, 24f), 1.0F),
            1.0F, false)
    composerImpl.U(-1852877161)
    var cachedSizeCallback = composerImpl.K()
    if (cachedSizeCallback === empty) {
        cachedSizeCallback = A6.O_2(boardSize, 19)
        composerImpl.e0(cachedSizeCallback)
    }
    val onSizeChanged = cachedSizeCallback as Function1<*, *>
    composerImpl.q(false)
    val measuredModifier = androidx.compose.ui.layout.a_2.d(boardModifier, onSizeChanged)
    val inProgress = uiState.j == U7.e_2.IN_PROGRESS
    composerImpl.U(-1852867380)
    val countChanged = composerImpl.d(cellCount)
    // onEvent's slot holds 0 for unknown, 16 for same, 32 for changed and 48 otherwise. After xor
    // 0x30 these become 48, 32, 16 and 0. Only the unknown case exceeds 32 and is checked with
    // composerImpl.f, while a caller-set 32 always forces a rebuild.
    val onEventDirty = (changed and 0x70) xor 0x30
    // The drag start and drag callbacks capture cellCount, onEvent, boardSize and activeCell. They
    // are rebuilt when cellCount or onEvent changes, while the two state objects are remembered
    // once above and never replaced.
    val dragStartInvalid = countChanged or
            ((onEventDirty > 32 && composerImpl.f(onEvent)) || (changed and 0x30) == 32)
    var cachedDragStart = composerImpl.K()
    if (dragStartInvalid || cachedDragStart === empty) {
        cachedDragStart = p5.f_2(cellCount, onEvent, boardSize, activeCell, 0)
        composerImpl.e0(cachedDragStart)
    }
    val onDragStart = cachedDragStart as Function1<*, *>
    composerImpl.q(false)
    composerImpl.U(-1852872593)
    val dragInvalid = composerImpl.d(cellCount) or
            ((onEventDirty > 32 && composerImpl.f(onEvent)) || (changed and 0x30) == 32)
    var cachedDrag = composerImpl.K()
    if (dragInvalid || cachedDrag === empty) {
        cachedDrag = p5.f_2(cellCount, onEvent, boardSize, activeCell, 1)
        composerImpl.e0(cachedDrag)
    }
    val onDrag = cachedDrag as Function1<*, *>
    composerImpl.q(false)
    composerImpl.U(-1852857479)
    // Drag end captures only onEvent, so cellCount is not part of its key.
    val dragEndInvalid = (onEventDirty > 32 && composerImpl.f(onEvent)) || (changed and 0x30) == 32
    var cachedDragEnd = composerImpl.K()
    if (dragEndInvalid || cachedDragEnd === empty) {
        cachedDragEnd = A6.i_2(6, onEvent)
        composerImpl.e0(cachedDragEnd)
    }
    val onDragEnd = cachedDragEnd as Function1<*, *>
    composerImpl.q(false)
    val drawModifier = androidx.compose.ui.draw.a_2.c(
            Z3.b_2.T(measuredModifier, inProgress, onDragStart, onDrag, onDragEnd),
            g_2(cellCount, 1, uiState))
    val cellContent = Z.b_2.c(1971921106, D6.n_2(uiState, 4), composerImpl)
    I3.m_2.P(drawModifier, uiState.g, 4, uiState.k, null, null, cellContent, composerImpl, 1573312, 48)
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = X4.b_2(uiState, changed, 16, onEvent)
    }
}

fun GameScreen(uiState: n_2, onEvent: S5.h_2, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(-1504913306)
    composerImpl.U(978469597)
    val onEventChanged = changed and 0x70
    val onEventDirty = onEventChanged xor 0x30
    val observerInvalid = (onEventDirty > 32 && composerImpl.f(onEvent)) || (changed and 0x30) == 32
    var cachedObserver = composerImpl.K()
    val empty = R.l_2.a
    if (observerInvalid || cachedObserver === empty) {
        cachedObserver = A5.c_2(onEvent, 27)
        composerImpl.e0(cachedObserver)
    }
    val lifecycleCallback = cachedObserver as Function1<*, *>
    composerImpl.q(false)
    e_2.m(lifecycleCallback, composerImpl, 0)
    composerImpl.U(978472495)
    val backInvalid = (onEventDirty > 32 && composerImpl.f(onEvent)) || (changed and 0x30) == 32
    var cachedBack = composerImpl.K()
    if (backInvalid || cachedBack === empty) {
        cachedBack = p5.b_2(onEvent, 1)
        composerImpl.e0(cachedBack)
    }
    val onBack = cachedBack as Function0<*>
    composerImpl.q(false)
    I3.m_2.f(false, onBack, composerImpl, 0)
    val base = d0.l_2.a
    val fillModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
    val boxPolicy = r_2.e(d0.b_2.a, false)
    val boxHash = composerImpl.P
    val boxLocals = composerImpl.m()
    val boxModifier = d0.a_2.d(composerImpl, fillModifier)
    val factory = C0.j.b
    composerImpl.Y()
    if (composerImpl.O) {
        composerImpl.l(factory)
    } else {
        composerImpl.h0()
    }
    val setMeasurePolicy = C0.j.f
    R.d_2.T(composerImpl, boxPolicy, setMeasurePolicy)
    val setLocals = C0.j.e
    R.d_2.T(composerImpl, boxLocals, setLocals)
    val setHash = C0.j.g
    if (composerImpl.O || composerImpl.K() != boxHash) {
        com.google.android.recaptcha.internal.a_2.v(boxHash, composerImpl, boxHash, setHash)
    }
    val setModifier = C0.j.d
    R.d_2.T(composerImpl, boxModifier, setModifier)
    val backgroundModifier = androidx.compose.ui.draw.a_2.d(
            B.e_2.m(androidx.compose.foundation.layout.c_2.d(base, 1.0F)),
            S3.w_2.n0(2131165741, composerImpl, 0), null, A0.o_2.a, 0.0F, null, 54)
    val columnPolicy = B.y_2.a(B.l_2.b, d0.b_2.w, composerImpl, 0)
    val columnHash = composerImpl.P
    val columnLocals = composerImpl.m()
    val columnModifier = d0.a_2.d(composerImpl, backgroundModifier)
    composerImpl.Y()
    if (composerImpl.O) {
        composerImpl.l(factory)
    } else {
        composerImpl.h0()
    }
    R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
    R.d_2.T(composerImpl, columnLocals, setLocals)
    if (composerImpl.O || composerImpl.K() != columnHash) {
        com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
    }
    R.d_2.T(composerImpl, columnModifier, setModifier)
    // onEvent is the second parameter here and in both children, so its slot bits pass through in
    // place, with 8 added in the first slot.
    val childChanged = onEventChanged or 8
    GameHeader(uiState, onEvent, composerImpl, childChanged)
    val statusModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.c_2.e(base, 1.0F), 80f)
    val statusPolicy = r_2.e(d0.b_2.b, false)
    val statusHash = composerImpl.P
    val statusLocals = composerImpl.m()
    val statusBoxModifier = d0.a_2.d(composerImpl, statusModifier)
    composerImpl.Y()
    if (composerImpl.O) {
        composerImpl.l(factory)
    } else {
        composerImpl.h0()
    }
    R.d_2.T(composerImpl, statusPolicy, setMeasurePolicy)
    R.d_2.T(composerImpl, statusLocals, setLocals)
    if (composerImpl.O || composerImpl.K() != statusHash) {
        com.google.android.recaptcha.internal.a_2.v(statusHash, composerImpl, statusHash, setHash)
    }
    R.d_2.T(composerImpl, statusBoxModifier, setModifier)
    S3.w_2.D(base, uiState.j, composerImpl, 6, 0)
    composerImpl.q(true)
    composerImpl.U(-2122795976)
    // The board is composed only when uiState.g has cells, so GameBoard never sees a cell count of
    // zero.
    if (uiState.g.size != 0) {
        GameBoard(uiState, onEvent, composerImpl, childChanged)
    }
    composerImpl.q(false)
    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
    R.d_2.f(composerImpl, uiState, p5.h_2(uiState, context, null))
    composerImpl.q(true)
    composerImpl.U(1440327551)
    if (uiState.i) {
        I3.h_2.m(0, 0, 1, composerImpl)
    }
    val scope = m2.a_2.c(composerImpl, false, true)
    if (scope != null) {
        scope.d = p5.c_2(uiState, onEvent, changed, 1)
    }
}

fun DashedLine(
    modifier: o_2, color: Long, strokeWidth: Float, intervals: FloatArray?, composer: m_2, changed: Int, defaults: Int
) {
    var width = strokeWidth
    val composerImpl = composer as R.q_2
    composerImpl.W(-1544242629)
    var dirty = if ((changed and 0xe) == 0) changed or (if (composerImpl.f(modifier)) 4 else 2) else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.e(color)) 32 else 16)
    }
    // strokeWidth's slot 0x380 is always filled with 0x180, so strokeWidth never counts as
    // changed. A defaulted intervals adds 0x400 in slot 0x1c00.
    var dirtyWithDefaults = dirty or 0x180
    val intervalsDefault = defaults and 8
    if (intervalsDefault != 0) {
        dirtyWithDefaults = dirty or 0x580
    }
    val currentIntervals: FloatArray?
    if (intervalsDefault == 8 && (dirtyWithDefaults and 0x16db) == 1170 && composerImpl.B()) {
        composerImpl.O()
        currentIntervals = intervals
    } else {
        composerImpl.Q()
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.O()
            if (intervalsDefault != 0) {
                dirtyWithDefaults = dirtyWithDefaults and 0x1c00.inv()
            }
            currentIntervals = intervals
        } else {
            width = 1f
            if (intervalsDefault != 0) {
                // The default pattern is 15 on and 20 off in canvas units, repeating.
                // DashPathEffect needs an even count of at least two entries.
                currentIntervals = floatArrayOf(15.0F, 20.0F)
                dirtyWithDefaults = dirtyWithDefaults and 0x1c00.inv()
            } else {
                currentIntervals = intervals
            }
        }
        composerImpl.r()
        // Phase 0 starts the pattern with a dash at the start of the line.
        val pathEffect = k0.k_2(DashPathEffect(currentIntervals, 0.0F))
        C_2.a(modifier, T7.j(width, color, pathEffect), composerImpl, dirtyWithDefaults and 0xe)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = T7.k_2(modifier, color, width, currentIntervals, changed, defaults)
    }
}

fun NameEntryContent(
    sharedTransitionScope: j0_2, animatedVisibilityScope: u.i_2, onEvent: Function1<*, *>, composer: m_2, changed: Int
) {
    val composerImpl = composer as R.q_2
    composerImpl.W(-399407750)
    val base = d0.l_2.a
    val fillModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
    val columnPolicy = B.y_2.a(B.l_2.b, d0.b_2.w, composerImpl, 0)
    val columnHash = composerImpl.P
    val columnLocals = composerImpl.m()
    val columnModifier = d0.a_2.d(composerImpl, fillModifier)
    val factory = C0.j.b
    composerImpl.Y()
    if (composerImpl.O) {
        composerImpl.l(factory)
    } else {
        composerImpl.h0()
    }
    R.d_2.T(composerImpl, columnPolicy, C0.j.f)
    R.d_2.T(composerImpl, columnLocals, C0.j.e)
    val setHash = C0.j.g
    if (composerImpl.O || composerImpl.K() != columnHash) {
        com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
    }
    R.d_2.T(composerImpl, columnModifier, C0.j.d)
    K3.c_2.C(2131822136, 0, composerImpl, null)
    B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(base, 12f))
    composerImpl.U(-1088017252)
    var cachedName = composerImpl.K()
    val empty = R.l_2.a
    if (cachedName === empty) {
        cachedName = R.d_2.M("", R.U_2.f)
        composerImpl.e0(cachedName)
    }
    val nameState = cachedName as a0_2
    composerImpl.q(false)
    composerImpl.U(-1088015733)
    // onEvent sits in the third slot, 0x380. After xor 0x180, an unknown slot (0) becomes 384 and
    // is compared, and a slot of 256 marks a change that forces a rebuild.
    val submitInvalid = (((changed and 0x380) xor 0x180) > 256 && composerImpl.f(onEvent)) ||
            (changed and 0x180) == 256
    var cachedSubmit = composerImpl.K()
    if (submitInvalid || cachedSubmit === empty) {
        cachedSubmit = N_2(1, nameState, onEvent)
        composerImpl.e0(cachedSubmit)
    }
    val onSubmit = cachedSubmit as Function0<*>
    composerImpl.q(false)
    val name = nameState.value as String
    composerImpl.U(-1088010134)
    var cachedNameChange = composerImpl.K()
    if (cachedNameChange === empty) {
        // The name change callback captures only nameState, so it is remembered once.
        cachedNameChange = A6.O_2(nameState, 1)
        composerImpl.e0(cachedNameChange)
    }
    val onNameChange = cachedNameChange as Function1<*, *>
    composerImpl.q(false)
    I3.h_2.t(null, name, 1, onNameChange, onSubmit, composerImpl, 3456, 1)
    B.e_2.b(composerImpl, B.B_2.b(base))
    // The third argument is true only for a non-empty name. (changed shl 9) and 0x1c00 moves
    // sharedTransitionScope from the first slot to the fourth slot of F3.a_2.m.
    F3.a_2.m(B.e_2.h(androidx.compose.foundation.layout.c_2.e(base, 1.0F)), 0, (nameState.value as String).length > 0,
            sharedTransitionScope, animatedVisibilityScope, onSubmit, composerImpl,
            ((changed shl 9) and 0x1c00) or 0x8000, 2)
    composerImpl.q(true)
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = p(sharedTransitionScope, animatedVisibilityScope, onEvent, changed, 2)
    }
}

fun GradientDivider(modifier: o_2?, colors: List<*>?, height: Float, composer: m_2, changed: Int, defaults: Int) {
    var currentModifier = modifier
    var currentColors = colors
    var currentHeight = height
    val composerImpl = composer as R.q_2
    composerImpl.W(-1687559171)
    val modifierDefault = defaults and 1
    // 0x190 fills colors (slot 0x70) with 16 and height (slot 0x380) with 0x180. Both read as
    // unchanged, so only modifier can stop the skip. 146 is 2 + 16 + 128.
    val dirty = (if (modifierDefault != 0) changed or 6
            else if ((changed and 0xe) == 0) (if (composerImpl.f(currentModifier)) 4 else 2) or changed
            else changed) or 0x190
    if ((dirty and 0x2db) == 146 && composerImpl.B()) {
        composerImpl.O()
    } else {
        if (modifierDefault != 0) {
            currentModifier = d0.l_2.a
        }
        // Colors and height are set here on every composed pass, and StatsColumn passes null and 0
        // for them.
        val firstColor = T_2.c(916437759)
        val secondColor = T_2.c(910181476)
        currentColors = listOf(x_2(firstColor), x_2(secondColor))
        currentHeight = 1f
        r_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.e(currentModifier, 1.0F), currentHeight),
                V1.d_2.q(currentColors), null, 6), composerImpl, 0)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = B6.e_2(currentModifier, currentColors, currentHeight, changed, defaults, 0)
    }
}

fun ProductCard(
    product: v_2, selected: Boolean, colorIndex: Int, showDetails: Boolean, composer: m_2, changed: Int, defaults: Int
) {
    var details = showDetails
    val composerImpl = composer as R.q_2
    composerImpl.W(279552026)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(product)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(selected)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.d(colorIndex)) 256 else 128)
    }
    val detailsDefault = defaults and 8
    if (detailsDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(details)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && composerImpl.B()) {
        composerImpl.O()
    } else {
        if (detailsDefault != 0) {
            // A defaulted showDetails becomes true.
            details = true
        }
        val firstBorder = T_2.d(4280799667L)
        val secondBorder = T_2.d(4294361889L)
        val thirdBorder = T_2.d(4294602856L)
        val borderColors = listOf(x_2(firstBorder), x_2(secondBorder), x_2(thirdBorder))
        val base = d0.l_2.a
        val columnPolicy = B.y_2.a(B.l_2.b, d0.b_2.w, composerImpl, 6)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = d0.a_2.d(composerImpl, base)
        val factory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = C0.j.f
        R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = C0.j.e
        R.d_2.T(composerImpl, columnLocals, setLocals)
        val setHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != columnHash) {
            com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = C0.j.d
        R.d_2.T(composerImpl, columnModifier, setModifier)
        val cardHeightModifier = androidx.compose.foundation.layout.c_2.f(base, 110f)
        val cardWidth = 102f
        val sizedModifier = androidx.compose.foundation.layout.c_2.p(cardHeightModifier, cardWidth)
        val shapesLocal = D0_2.a
        val clippedModifier = F3.a_2.z(sizedModifier, (composerImpl.k(shapesLocal) as C0_2).b)
        val borderWidth = 2f
        // A locked product always gets n5.a_2.M0, and a selected unlocked one gets n5.a_2.a.
        // Otherwise colorIndex picks one of the three border colors and must be 0, 1 or 2, or the
        // lookup throws IndexOutOfBoundsException.
        val borderColor = if (!product.b) n5.a_2.M0 else if (selected) n5.a_2.a else borderColors[colorIndex].a
        val borderBrush = b0_2(borderColor)
        val borderShape = (composerImpl.k(shapesLocal) as C0_2).b
        val borderedModifier = androidx.compose.foundation.a_2.b(
                clippedModifier.l(BorderModifierNodeElement(borderWidth, borderBrush, borderShape)), n5.a_2.o, T_2.a_3)
        val contentPadding = 8f
        val paddedModifier = androidx.compose.foundation.layout.a_2.j(borderedModifier, contentPadding)
        val rowPolicy = y0_2.b(B.l_2.a, d0.b_2.o, composerImpl, 0)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = d0.a_2.d(composerImpl, paddedModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, rowPolicy, setMeasurePolicy)
        R.d_2.T(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != rowHash) {
            com.google.android.recaptcha.internal.a_2.v(rowHash, composerImpl, rowHash, setHash)
        }
        R.d_2.T(composerImpl, rowModifier, setModifier)
        val rowScope = B.C0_2.a
        composerImpl.U(381205036)
        // product.e is read with !! on every image branch, so a product without an image resource
        // throws during composition.
        val imageRes = product.e
        val imageModifier = rowScope.b(androidx.compose.foundation.layout.c_2.d(
                F3.a_2.z(base, (composerImpl.k(shapesLocal) as C0_2).b), 1.0F), 1.0F, true)
        val unlocked = product.b
        val imageUrl = product.d
        if (!unlocked) {
            composerImpl.U(-1067355740)
            LockedProductImage(imageRes!!, 0, composerImpl, imageModifier, imageUrl)
            composerImpl.q(false)
        } else {
            composerImpl.U(-1067176994)
            val contentScale = A0.o_2.a
            if (imageUrl != null) {
                composerImpl.U(-1067147699)
                // When a URL is set, the local resource is still loaded and passed along with it.
                val placeholder = S3.w_2.n0(imageRes!!, composerImpl, 0)
                E2.s_2.b(product.d, null, imageModifier, placeholder, null, null, contentScale, composerImpl, 32816, 64488)
                composerImpl.q(false)
            } else {
                composerImpl.U(-1066864979)
                u0.h_2.a(S3.w_2.n0(imageRes!!, composerImpl, 0), "game image", imageModifier, null, contentScale, 0.0F,
                        null, composerImpl, 24632, 104)
                composerImpl.q(false)
            }
            composerImpl.q(false)
        }
        composerImpl.q(false)
        composerImpl.q(true)
        composerImpl.U(361381587)
        if (details) {
            val titleModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.p(base, cardWidth), 0.0F, contentPadding, 0.0F, 4f, 5)
            val titleColor = n5.a_2.a
            val title = e_2.c0(composerImpl, product.c)
            val typographyLocal = o1_2.a
            android.support.v4.media.session.a_2.b(titleModifier, title,
                    L_2.a((composerImpl.k(typographyLocal) as n1_2).j, 0L, u0.e_2.b0(14), null, null, 0L, null, 0, 0L,
                            null, null, 16777213),
                    titleColor, null, composerImpl, 6, 16)
            val descriptionModifier = androidx.compose.foundation.layout.c_2.p(base, cardWidth)
            val descriptionColor = n5.a_2.c
            android.support.v4.media.session.a_2.b(descriptionModifier, e_2.c0(composerImpl, product.f),
                    L_2.a((composerImpl.k(typographyLocal) as n1_2).m, 0L, u0.e_2.b0(12), null, null, 0L, null, 0, 0L,
                            null, null, 16777213),
                    descriptionColor, null, composerImpl, 6, 16)
        }
        composerImpl.q(false)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = F7.a_2(product, selected, colorIndex, details, changed, defaults)
    }
}

fun InfoBanner(
    modifier: o_2, cornerRadius: Float, borderColor: Long, backgroundColor: Long, composer: m_2, changed: Int
) {
    var radius = cornerRadius
    var border = borderColor
    var background = backgroundColor
    val composerImpl = composer as R.q_2
    composerImpl.W(1873750950)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    var dirtyWithDefaults = dirty or 0x30
    if ((changed and 0x380) == 0) {
        dirtyWithDefaults = dirty or 0xb0
    }
    if (((if ((changed and 0x1c00) == 0) dirtyWithDefaults or 0x400 else dirtyWithDefaults) and 0x16db) == 1170 &&
            composerImpl.B()) {
        composerImpl.O()
    } else {
        composerImpl.Q()
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.O()
        } else {
            radius = 12f
            border = n5.a_2.q
            background = n5.a_2.t
        }
        composerImpl.r()
        val radiusPx = (composerImpl.k(x0_2.f) as X0.b_2).g0(radius)
        val styledModifier = u.g_2.e(androidx.compose.foundation.a_2.b(modifier, background, H.e_2.b(radius)), 1f,
                border, H.e_2.b(radius))
        composerImpl.U(265724644)
        // The draw lambda captures border and radiusPx and is rebuilt when either one changes. The
        // background color is not a key.
        val invalid = composerImpl.e(border) or composerImpl.c(radiusPx)
        var cached = composerImpl.K()
        if (invalid || cached === R.l_2.a) {
            cached = A6.l0_2(border, radiusPx)
            composerImpl.e0(cached)
        }
        val onDraw = cached as Function1<*, *>
        composerImpl.q(false)
        val drawnModifier = androidx.compose.ui.draw.a_2.c(styledModifier, onDraw)
        val boxPolicy = r_2.e(d0.b_2.a, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = d0.a_2.d(composerImpl, drawnModifier)
        val factory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = C0.j.f
        R.d_2.T(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = C0.j.e
        R.d_2.T(composerImpl, boxLocals, setLocals)
        val setHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != boxHash) {
            com.google.android.recaptcha.internal.a_2.v(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = C0.j.d
        R.d_2.T(composerImpl, boxModifier, setModifier)
        val columnModifierBase = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0F), 16f)
        val columnPolicy = B.y_2.a(B.l_2.d, d0.b_2.w, composerImpl, 6)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = d0.a_2.d(composerImpl, columnModifierBase)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
        R.d_2.T(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != columnHash) {
            com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
        }
        R.d_2.T(composerImpl, columnModifier, setModifier)
        val title = e_2.c0(composerImpl, 2131820607)
        val titleColor = n5.a_2.a
        val typographyLocal = o1_2.a
        val titleBaseStyle = (composerImpl.k(typographyLocal) as n1_2).m
        val fontWeight = Q0.A_2.j
        val titleStyle = L_2.a(titleBaseStyle, 0L, u0.e_2.b0(18), fontWeight, null, 0L, null, 0, 0L, null, null,
                16777209)
        X0_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, W0.i_2(5), 0L, 0, false, 0, 0, null,
                titleStyle, composerImpl, 0, 0, 65018)
        val message = e_2.c0(composerImpl, 2131821709)
        val messageColor = n5.a_2.H0
        val messageStyle = (composerImpl.k(typographyLocal) as n1_2).m
        X0_2.b(message, null, messageColor, 0L, null, null, null, 0L, null, W0.i_2(5), 0L, 0, false, 0, 0, null,
                messageStyle, composerImpl, 0, 0, 65018)
        composerImpl.q(true)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = m0_2(modifier, radius, border, background, changed)
    }
}

/** Packs [x] into the high and [y] into the low 32 bits. */
fun packInts(x: Int, y: Int): Long = (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)

fun StatRow(iconRes: Int, labelRes: Int, value: Int, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(1162273090)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.d(iconRes)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.d(labelRes)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.d(value)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val base = d0.l_2.a
        val spacing = 8f
        val rowModifierBase = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.a_2.l(base, 0.0F, spacing, 1), 1.0F)
        val verticalAlignment = d0.b_2.p
        val rowPolicy = y0_2.b(B.l_2.a, verticalAlignment, composerImpl, 48)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = d0.a_2.d(composerImpl, rowModifierBase)
        val factory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = C0.j.f
        R.d_2.T(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = C0.j.e
        R.d_2.T(composerImpl, rowLocals, setLocals)
        val setHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != rowHash) {
            com.google.android.recaptcha.internal.a_2.v(rowHash, composerImpl, rowHash, setHash)
        }
        val setModifier = C0.j.d
        R.d_2.T(composerImpl, rowModifier, setModifier)
        u0.h_2.a(S3.w_2.n0(iconRes, composerImpl, dirty and 0xe), null, null, null, null, 0.0F, null, composerImpl, 56,
                124)
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(base, spacing))
        val columnPolicy = B.y_2.a(B.l_2.b, d0.b_2.w, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = d0.a_2.d(composerImpl, base)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
        R.d_2.T(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != columnHash) {
            com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
        }
        R.d_2.T(composerImpl, columnModifier, setModifier)
        val label = e_2.c0(composerImpl, labelRes)
        val typographyLocal = o1_2.a
        val labelStyle = L_2.a((composerImpl.k(typographyLocal) as n1_2).n, 0L, 0L, Q0.A_2.i, null, 0L, null, 0, 0L,
                null, null, 16777211)
        X0_2.b(label, null, n5.a_2.a, 0L, null, null, null, 0L, null, W0.i_2(5), 0L, 0, false, 0, 0, null, labelStyle,
                composerImpl, 0, 0, 65018)
        val valueText = R0.r_2.l(base, spacing, composerImpl, value, composerImpl)
        val valueBaseStyle = (composerImpl.k(typographyLocal) as n1_2).n
        val fontWeight = Q0.A_2.j
        val valueStyle = L_2.a(valueBaseStyle, 0L, u0.e_2.b0(14), fontWeight, null, 0L, null, 0, 0L, null, null,
                16777209)
        val valueColor = n5.a_2.q
        X0_2.b(valueText, androidx.compose.foundation.layout.c_2.e(base, 1.0F), valueColor, 0L, null, null, null, 0L,
                null, W0.i_2(5), 0L, 0, false, 0, 0, null, valueStyle, composerImpl, 48, 0, 65016)
        composerImpl.q(true)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = Q_2(iconRes, labelRes, value, changed, 1)
    }
}

fun StatsColumn(modifier: o_2, stats: v6.i_2, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(2127646399)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.f(stats)) 32 else 16) else dirty) and 0x5b) == 18 &&
            composerImpl.B()) {
        composerImpl.O()
    } else {
        val columnPolicy = B.y_2.a(B.l_2.b, d0.b_2.w, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = d0.a_2.d(composerImpl, modifier)
        val factory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, columnPolicy, C0.j.f)
        R.d_2.T(composerImpl, columnLocals, C0.j.e)
        val setHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != columnHash) {
            com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
        }
        R.d_2.T(composerImpl, columnModifier, C0.j.d)
        StatRow(2131166802, 2131821777, stats.a, composerImpl, 0)
        val base = d0.l_2.a
        val dividerModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0F)
        val dividerPadding = 16f
        // Bit 1 of defaults 6 is clear, so GradientDivider keeps the modifier passed here.
        GradientDivider(androidx.compose.foundation.layout.a_2.n(dividerModifier, 0.0F, 0.0F, dividerPadding, 0.0F, 11),
                null, 0.0F, composerImpl, 6, 6)
        StatRow(2131166641, 2131821379, stats.b, composerImpl, 0)
        GradientDivider(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.e(base, 1.0F),
                0.0F, 0.0F, dividerPadding, 0.0F, 11), null, 0.0F, composerImpl, 6, 6)
        StatRow(2131165810, 2131820832, stats.c, composerImpl, 0)
        GradientDivider(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.e(base, 1.0F),
                0.0F, 0.0F, dividerPadding, 0.0F, 11), null, 0.0F, composerImpl, 6, 6)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = n0_2(modifier, changed, 0, stats)
    }
}

fun FeedbackRow(modifier: o_2, onLeaveFeedback: Function0<*>, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(-88733853)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 0x70) == 0) dirty or (if (composerImpl.h(onLeaveFeedback)) 32 else 16) else dirty
    if ((dirtyAll and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val rowModifierBase = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
        val verticalAlignment = d0.b_2.p
        val rowPolicy = y0_2.b(B.l_2.a, verticalAlignment, composerImpl, 48)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = d0.a_2.d(composerImpl, rowModifierBase)
        val factory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, rowPolicy, C0.j.f)
        R.d_2.T(composerImpl, rowLocals, C0.j.e)
        val setHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != rowHash) {
            com.google.android.recaptcha.internal.a_2.v(rowHash, composerImpl, rowHash, setHash)
        }
        R.d_2.T(composerImpl, rowModifier, C0.j.d)
        val rowScope = B.C0_2.a
        val base = d0.l_2.a
        val weightedModifier = rowScope.b(base, 1.0F, true)
        val spacing = 8f
        val textModifier = androidx.compose.foundation.layout.a_2.n(weightedModifier, 0.0F, 0.0F, spacing, 0.0F, 11)
        val message = e_2.c0(composerImpl, 2131821108)
        val messageStyle = (composerImpl.k(o1_2.a) as n1_2).j
        X0_2.b(message, textModifier, n5.a_2.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                messageStyle, composerImpl, 0, 0, 65528)
        val buttonModifier = rowScope.b(base, 1.0F, true)
        val buttonColors = O.f_2.a(n5.a_2.o, 0L, composerImpl, 14)
        val horizontalPadding = 12f
        val contentPadding = u0_2(horizontalPadding, spacing, horizontalPadding, spacing)
        // (dirtyAll shr 3) and 0xe moves onLeaveFeedback's slot from 0x70 to the first slot, where
        // s0_2.a takes the click callback.
        s0_2.a(onLeaveFeedback, buttonModifier, false, (composerImpl.k(D0_2.a) as C0_2).b, buttonColors, null, null,
                contentPadding, null, Y7.b_2.a, composerImpl, ((dirtyAll shr 3) and 0xe) or 0x30c00000, 356)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = F7.e_2(changed, 4, modifier, onLeaveFeedback)
    }
}

fun LockedProductImage(imageRes: Int, changed: Int, composer: m_2, modifier: o_2, imageUrl: String?) {
    val composerImpl = composer as R.q_2
    composerImpl.W(-724158825)
    // Slots follow the order modifier (0xe), imageRes (0x70), imageUrl (0x380), which is not the
    // order the parameters are declared in.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.d(imageRes)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(imageUrl)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val boxPolicy = r_2.e(d0.b_2.a, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = d0.a_2.d(composerImpl, modifier)
        val factory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = C0.j.f
        R.d_2.T(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = C0.j.e
        R.d_2.T(composerImpl, boxLocals, setLocals)
        val setHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != boxHash) {
            com.google.android.recaptcha.internal.a_2.v(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = C0.j.d
        R.d_2.T(composerImpl, boxModifier, setModifier)
        val contentScale = A0.o_2.a
        val base = d0.l_2.a
        if (imageUrl != null) {
            composerImpl.U(982484887)
            // (dirty shr 6) and 0xe moves imageUrl's slot to the first slot of E2.s_2.b, where the
            // URL is passed.
            E2.s_2.b(imageUrl, null, u0.e_2.L(androidx.compose.foundation.layout.c_2.d(base, 1.0F), 10f),
                    S3.w_2.n0(imageRes, composerImpl, 0), null, null, contentScale, composerImpl,
                    ((dirty shr 6) and 0xe) or 0x81b0, 64488)
            composerImpl.q(false)
        } else {
            composerImpl.U(982747209)
            val imageModifier = u0.e_2.L(androidx.compose.foundation.layout.c_2.d(base, 1.0F), 10f)
            u0.h_2.a(S3.w_2.n0(imageRes, composerImpl, 0), "game image", imageModifier, null, contentScale, 0.0F, null,
                    composerImpl, 25016, 104)
            composerImpl.q(false)
        }
        composerImpl.U(-1907953280)
        // Below API 31 a translucent overlay is drawn over the image.
        if (Build.VERSION.SDK_INT < 31) {
            r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(base, 1.0F),
                    x_2.b(n5.a_2.o, 0.85F), T_2.a_3), composerImpl, 0)
        }
        composerImpl.q(false)
        val overlayModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.d(base, 1.0F), 32f, 0.0F, 2)
        val columnPolicy = B.y_2.a(B.l_2.d, d0.b_2.x, composerImpl, 54)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = d0.a_2.d(composerImpl, overlayModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
        R.d_2.T(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != columnHash) {
            com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
        }
        R.d_2.T(composerImpl, columnModifier, setModifier)
        val iconTint = n5.a_2.a
        O.K_2.a(S3.w_2.n0(2131166176, composerImpl, 0), "lock", null, iconTint, composerImpl, 56, 4)
        composerImpl.q(true)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = B6.k_2(modifier, imageRes, imageUrl, changed)
    }
}

fun ResultDialog(uiState: B5.i_2, onEvent: S5.h_2, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(479817758)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(uiState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onEvent)) 32 else 16)
    }
    // 0x5b covers bit 0 and the low bits of two slots, and 18 is 2 + 16.
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val title = uiState.c
        val message = e_2.c0(composerImpl, 2131821545)
        val buttonText = e_2.c0(composerImpl, 2131821571)
        val rewards = listOf(I3.h_2.g0(composerImpl), I3.h_2.M(composerImpl), I3.h_2.Z(composerImpl))
        val current = uiState.d
        val total = uiState.e
        val amount = uiState.a
        val dialogModel = A5.l_2(title, 2131166675, message, buttonText, rewards, amount, 2131821983, current, total, true)
        composerImpl.U(-375566718)
        // dirty already holds onEvent's comparison, so each callback is rebuilt only when the slot
        // reads 32. The values 0, 1 and 2 passed to e6.a_2 tell the three callbacks apart.
        val onEventDirty = dirty and 0x70
        val primaryInvalid = onEventDirty == 32
        var cachedPrimary = composerImpl.K()
        val empty = R.l_2.a
        if (primaryInvalid || cachedPrimary === empty) {
            cachedPrimary = e6.a_2(onEvent, 0)
            composerImpl.e0(cachedPrimary)
        }
        val onPrimary = cachedPrimary as Function0<*>
        composerImpl.q(false)
        composerImpl.U(-375565206)
        val secondaryInvalid = onEventDirty == 32
        var cachedSecondary = composerImpl.K()
        if (secondaryInvalid || cachedSecondary === empty) {
            cachedSecondary = e6.a_2(onEvent, 1)
            composerImpl.e0(cachedSecondary)
        }
        val onSecondary = cachedSecondary as Function0<*>
        composerImpl.q(false)
        composerImpl.U(-375563544)
        val dismissInvalid = onEventDirty == 32
        var cachedDismiss = composerImpl.K()
        if (dismissInvalid || cachedDismiss === empty) {
            cachedDismiss = e6.a_2(onEvent, 2)
            composerImpl.e0(cachedDismiss)
        }
        val onDismiss = cachedDismiss as Function0<*>
        composerImpl.q(false)
        I3.j.G(dialogModel, onPrimary, onSecondary, onDismiss, composerImpl, 8)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = X4.b_2(uiState, changed, 9, onEvent)
    }
}

fun StatsScreen(
    model: v6.i_2, onContinue: Function0<*>, sharedTransitionScope: j0_2, animatedVisibilityScope: u.i_2,
    composer: m_2, changed: Int
) {
    val composerImpl = composer as R.q_2
    composerImpl.W(220730309)
    val base = d0.l_2.a
    val fillModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
    val topColor = n5.a_2.b
    val bottomColor = n5.a_2.t
    val gradientColors = listOf(x_2(topColor), x_2(bottomColor))
    val backgroundModifier = androidx.compose.foundation.a_2.a(fillModifier, V1.d_2.y(gradientColors, 0.0F, 14),
            null, 6)
    val columnPolicy = B.y_2.a(B.l_2.b, d0.b_2.w, composerImpl, 0)
    val columnHash = composerImpl.P
    val columnLocals = composerImpl.m()
    val columnModifier = d0.a_2.d(composerImpl, backgroundModifier)
    val factory = C0.j.b
    composerImpl.Y()
    if (composerImpl.O) {
        composerImpl.l(factory)
    } else {
        composerImpl.h0()
    }
    val setMeasurePolicy = C0.j.f
    R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
    val setLocals = C0.j.e
    R.d_2.T(composerImpl, columnLocals, setLocals)
    val setHash = C0.j.g
    if (composerImpl.O || composerImpl.K() != columnHash) {
        com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
    }
    val setModifier = C0.j.d
    R.d_2.T(composerImpl, columnModifier, setModifier)
    val headerModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0F)
    val padding = 16f
    K3.c_2.D(0, 0, composerImpl,
            androidx.compose.foundation.layout.a_2.n(headerModifier, padding, 32f, padding, 0.0F, 8),
            e_2.c0(composerImpl, 2131820905))
    val subtitleModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.e(base, 1.0F), 24f, padding)
    val subtitle = e_2.c0(composerImpl, 2131820722)
    val subtitleStyle = L_2.a((composerImpl.k(o1_2.a) as n1_2).m, 0L, u0.e_2.b0(16), null, null, 0L, null, 0, 0L,
            null, null, 16777213)
    X0_2.b(subtitle, subtitleModifier, n5.a_2.H0, 0L, null, null, null, 0L, null, W0.i_2(3), 0L, 0, false, 0, 0,
            null, subtitleStyle, composerImpl, 48, 0, 65016)
    val boxModifierBase = androidx.compose.foundation.layout.c_2.e(base, 1.0F)
    val boxPolicy = r_2.e(d0.b_2.e, false)
    val boxHash = composerImpl.P
    val boxLocals = composerImpl.m()
    val boxModifier = d0.a_2.d(composerImpl, boxModifierBase)
    composerImpl.Y()
    if (composerImpl.O) {
        composerImpl.l(factory)
    } else {
        composerImpl.h0()
    }
    R.d_2.T(composerImpl, boxPolicy, setMeasurePolicy)
    R.d_2.T(composerImpl, boxLocals, setLocals)
    if (composerImpl.O || composerImpl.K() != boxHash) {
        com.google.android.recaptcha.internal.a_2.v(boxHash, composerImpl, boxHash, setHash)
    }
    R.d_2.T(composerImpl, boxModifier, setModifier)
    val boxScope = androidx.compose.foundation.layout.b_2.a
    val illustrationModifier = boxScope.a(androidx.compose.foundation.layout.c_2.r(base, null, 3), d0.b_2.f)
    u0.h_2.a(S3.w_2.n0(2131165775, composerImpl, 0), null, illustrationModifier, null, null, 0.0F, null, composerImpl,
            56, 120)
    val statsModifier = boxScope.a(androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.c_2.e(base, 0.6F), padding, 0.0F, 0.0F, 0.0F, 14), d0.b_2.d)
    // Shifting by 3 moves model from slot 0xe to StatsColumn's second slot, 0x70.
    val shiftedChanged = changed shl 3
    StatsColumn(statsModifier, model, composerImpl, shiftedChanged and 0x70)
    composerImpl.q(true)
    InfoBanner(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.e(base, 1.0F), padding),
            0.0F, 0L, 0L, composerImpl, 6)
    B.e_2.b(composerImpl, B.B_2.b(base))
    // shiftedChanged and 0x1c00 carries sharedTransitionScope from slot 0x380 to the fourth slot.
    // (changed shl 12) and 0x70000 carries onContinue from 0x70 to the sixth slot.
    F3.a_2.m(null, 0, false, sharedTransitionScope, animatedVisibilityScope, onContinue, composerImpl,
            (shiftedChanged and 0x1c00) or 0x8000 or ((changed shl 12) and 0x70000), 7)
    composerImpl.q(true)
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = A5.b_2(model, onContinue, sharedTransitionScope, animatedVisibilityScope, changed, 8)
    }
}

fun GameHeader(uiState: n_2, onEvent: S5.h_2, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(1097045215)
    val rowModifierBase = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0F), 24f), 80f)
    val rowPolicy = y0_2.b(B.l_2.f, d0.b_2.o, composerImpl, 6)
    val rowHash = composerImpl.P
    val rowLocals = composerImpl.m()
    val rowModifier = d0.a_2.d(composerImpl, rowModifierBase)
    val factory = C0.j.b
    composerImpl.Y()
    if (composerImpl.O) {
        composerImpl.l(factory)
    } else {
        composerImpl.h0()
    }
    R.d_2.T(composerImpl, rowPolicy, C0.j.f)
    R.d_2.T(composerImpl, rowLocals, C0.j.e)
    val setHash = C0.j.g
    if (composerImpl.O || composerImpl.K() != rowHash) {
        com.google.android.recaptcha.internal.a_2.v(rowHash, composerImpl, rowHash, setHash)
    }
    R.d_2.T(composerImpl, rowModifier, C0.j.d)
    val header = T7.z.a_3
    composerImpl.U(1414109409)
    // onEvent is the second parameter. It is compared only when its slot is unknown, and it is
    // rebuilt when the caller marked it as changed.
    val backInvalid = (((changed and 0x70) xor 0x30) > 32 && composerImpl.f(onEvent)) || (changed and 0x30) == 32
    var cachedBack = composerImpl.K()
    if (backInvalid || cachedBack === R.l_2.a) {
        cachedBack = p5.b_2(onEvent, 0)
        composerImpl.e0(cachedBack)
    }
    val onBack = cachedBack as Function0<*>
    composerImpl.q(false)
    header.b(onBack, composerImpl, 0)
    header.a(null, null, e_2.c0(composerImpl, 2131821389), "${uiState.a}/${uiState.b}", 0L, 0L, 0L, null,
            composerImpl, 0, 243)
    header.c(null, uiState.c, uiState.d, composerImpl, 0, 1)
    val countLabel = e_2.c0(composerImpl, 2131821608)
    val count = uiState.e
    val target = uiState.f
    val countText = "$count/$target"
    // Example with target 5: a count of 7 uses n5.a_2.q. A count of 5 with SUCCESS uses n5.a_2.f.
    // Anything else uses n5.a_2.a.
    val countColor: Long
    if (count > target) {
        countColor = n5.a_2.q
    } else {
        val success = U7.e_2.SUCCESS
        countColor = if (uiState.j == success && count == target) n5.a_2.f else n5.a_2.a
    }
    header.a(null, null, countLabel, countText, 0L, countColor, 0L, null, composerImpl, 0, 211)
    composerImpl.q(true)
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = p5.c_2(uiState, onEvent, changed, 0)
    }
}

fun AlternateResultDialog(uiState: B5.i_2, onEvent: S5.h_2, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(-1136185916)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(uiState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onEvent)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val title = uiState.c
        val message = e_2.c0(composerImpl, 2131822075)
        val buttonText = e_2.c0(composerImpl, 2131821571)
        val rewards = listOf(I3.h_2.g0(composerImpl), I3.h_2.M(composerImpl), I3.h_2.Z(composerImpl))
        val current = uiState.d
        val total = uiState.e
        val amount = uiState.a
        val dialogModel = A5.l_2(title, 2131166895, message, buttonText, rewards, amount, 2131821983, current, total, true)
        composerImpl.U(875704644)
        // The rebuild rule is the same as in ResultDialog. Only the message resource, the image
        // resource, the callback class and the restart value differ.
        val onEventDirty = dirty and 0x70
        val primaryInvalid = onEventDirty == 32
        var cachedPrimary = composerImpl.K()
        val empty = R.l_2.a
        if (primaryInvalid || cachedPrimary === empty) {
            cachedPrimary = b8.a_2(onEvent, 0)
            composerImpl.e0(cachedPrimary)
        }
        val onPrimary = cachedPrimary as Function0<*>
        composerImpl.q(false)
        composerImpl.U(875706156)
        val secondaryInvalid = onEventDirty == 32
        var cachedSecondary = composerImpl.K()
        if (secondaryInvalid || cachedSecondary === empty) {
            cachedSecondary = b8.a_2(onEvent, 1)
            composerImpl.e0(cachedSecondary)
        }
        val onSecondary = cachedSecondary as Function0<*>
        composerImpl.q(false)
        composerImpl.U(875707818)
        val dismissInvalid = onEventDirty == 32
        var cachedDismiss = composerImpl.K()
        if (dismissInvalid || cachedDismiss === empty) {
            cachedDismiss = b8.a_2(onEvent, 2)
            composerImpl.e0(cachedDismiss)
        }
        val onDismiss = cachedDismiss as Function0<*>
        composerImpl.q(false)
        I3.j.G(dialogModel, onPrimary, onSecondary, onDismiss, composerImpl, 8)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = X4.b_2(uiState, changed, 8, onEvent)
    }
}

fun WeekDaysRow(modifier: o_2, days: List<U7.a_2>, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(-1335567909)
    val rowModifierBase = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
    val rowPolicy = y0_2.b(B.l_2.e, d0.b_2.o, composerImpl, 6)
    val rowHash = composerImpl.P
    val rowLocals = composerImpl.m()
    val rowModifier = d0.a_2.d(composerImpl, rowModifierBase)
    val factory = C0.j.b
    composerImpl.Y()
    if (composerImpl.O) {
        composerImpl.l(factory)
    } else {
        composerImpl.h0()
    }
    R.d_2.T(composerImpl, rowPolicy, C0.j.f)
    R.d_2.T(composerImpl, rowLocals, C0.j.e)
    val setHash = C0.j.g
    if (composerImpl.O || composerImpl.K() != rowHash) {
        com.google.android.recaptcha.internal.a_2.v(rowHash, composerImpl, rowHash, setHash)
    }
    R.d_2.T(composerImpl, rowModifier, C0.j.d)
    composerImpl.U(1113843831)
    for (day in days) {
        val base = d0.l_2.a
        val accent = n5.a_2.q
        val highlighted = day.c
        var borderAlpha = 0.0F
        // A highlighted day gets the accent at 0.2 alpha behind it and a full-alpha border. Other
        // days get alpha 0 for both, and the border width stays 1 for every day.
        val background = x_2.b(accent, if (highlighted) 0.2F else 0.0F)
        val shapesLocal = D0_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(base, background,
                (composerImpl.k(shapesLocal) as C0_2).e)
        val borderWidth = 1f
        val isHighlighted = day.c
        if (isHighlighted) {
            borderAlpha = 1.0F
        }
        val cellModifier = androidx.compose.foundation.layout.a_2.j(u.g_2.e(backgroundModifier, borderWidth,
                x_2.b(accent, borderAlpha), (composerImpl.k(shapesLocal) as C0_2).e), 6f)
        val centerAlignment = d0.b_2.x
        val columnPolicy = B.y_2.a(B.l_2.b, centerAlignment, composerImpl, 48)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = d0.a_2.d(composerImpl, cellModifier)
        val columnFactory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(columnFactory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, columnPolicy, C0.j.f)
        R.d_2.T(composerImpl, columnLocals, C0.j.e)
        val setColumnHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != columnHash) {
            com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setColumnHash)
        }
        R.d_2.T(composerImpl, columnModifier, C0.j.d)
        val iconModifier = androidx.compose.foundation.layout.c_2.l(base, 24f)
        // day.b takes priority. Otherwise a day that is neither d nor highlighted gets the second
        // icon, and the rest get the third.
        u0.h_2.a(S3.w_2.n0(if (day.b) 2131166163 else if (!day.d && !isHighlighted) 2131166188 else 2131166189,
                composerImpl, 0), null, iconModifier, null, null, 0.0F, null, composerImpl, 440, 120)
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(base, 4f))
        val textColor = if (isHighlighted) accent else n5.a_2.a
        val labelStyle = L_2.a((composerImpl.k(o1_2.a) as n1_2).n, 0L, 0L, Q0.A_2.j, null, 0L, null, 0, 0L, null, null,
                16777211)
        val label = day.a
        X0_2.b(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                composerImpl, 0, 0, 65530)
        composerImpl.q(true)
    }
    val scope = m2.a_2.c(composerImpl, false, true)
    if (scope != null) {
        scope.d = Q6.e_2(modifier, days, changed, 1)
    }
}
