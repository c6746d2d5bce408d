// Not built: library code copied into ComposeUiUtils (Compose focus search, text selection, text
// measurer, saveable state holder, lazy layout and scroll-capture internals, navigation-compose
// LocalOwnersProvider / SaveableStateProvider / Navigator names, Room TableInfo readers, androidx.core
// TypefaceCompatUtil file helpers, Facebook SDK OIDC key helpers; Compose ui-text Color.modulate as
// withAlphaFactor, ui-util packInts, ui-unit IntSize.toSize). The served libraries are built;
// these members have no callers in the app.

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


/** Whether [rect1] beats [rect2] as the next focus target from [source]. */
fun isBetterFocusCandidate(
    focusDirection: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
    // Both candidates are tested against the source's beam, its span across the direction of
    // travel. rect1 can win only when it is in the beam and rect2 is not.
    val rect1InBeam = beamsOverlap(focusDirection, source, rect1)
    val rect2InBeam = beamsOverlap(focusDirection, source, rect2)
    if (rect2InBeam || !rect1InBeam) return false
    val isRect2InDirectionOfSource =
            when (focusDirection) {
                View.FOCUS_LEFT -> source.left >= rect2.right
                View.FOCUS_RIGHT -> source.right <= rect2.left
                View.FOCUS_UP -> source.top >= rect2.bottom
                View.FOCUS_DOWN -> source.bottom <= rect2.top
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
    // From here on rect1 is in the beam and rect2 is not. rect1 wins at once if rect2 is not
    // wholly past the source's leading edge, or if the move is horizontal.
    if (!isRect2InDirectionOfSource) return true
    if (focusDirection == View.FOCUS_LEFT || focusDirection == View.FOCUS_RIGHT)
        return true
    // Vertical moves compare rect1's gap with how far rect2's far edge reaches. Example,
    // FOCUS_DOWN from a source at top 0, bottom 100, left 0, right 100: rect1 spans x 10..50 and y
    // 300..350, rect2 spans x 200..300 and y 150..250. distanceToRect1 = 300 - 100 = 200 and
    // maxRect2BeamDist = 250 - 100 = 150. Since 200 < 150 is false, rect1 loses.
    val distanceToRect1 = getDirectionalDistance(focusDirection, source, rect1)
    // The floor of 1 means a rect1 that touches the source, at distance 0, always wins at this
    // step.
    val maxRect2BeamDist =
            max(
                1,
                when (focusDirection) {
                    View.FOCUS_LEFT -> source.left - rect2.left
                    View.FOCUS_RIGHT -> rect2.right - source.right
                    View.FOCUS_UP -> source.top - rect2.top
                    View.FOCUS_DOWN -> rect2.bottom - source.bottom
                    else -> throw IllegalArgumentException(
                        "direction must be one of " +
                                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            )
    return distanceToRect1 < maxRect2BeamDist
}

/**
 * Measures the gap from the source's leading edge to dest's near edge, and negative gaps from
 * overlapping rects become 0. Example, FOCUS_LEFT with source.left 100 and dest.right 130 gives
 * -30, which is returned as 0.
 */
fun getDirectionalDistance(focusDirection: Int, source: Rect, dest: Rect): Int =
    max(
        0,
        when (focusDirection) {
            View.FOCUS_LEFT -> source.left - dest.right
            View.FOCUS_RIGHT -> dest.left - source.right
            View.FOCUS_UP -> source.top - dest.bottom
            View.FOCUS_DOWN -> dest.top - source.bottom
            else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    )

/**
 * Checks whether rect2's span across the direction overlaps rect1's span. The comparisons are
 * inclusive, so edges that only touch count: for FOCUS_DOWN, rect1 at x 0..100 and rect2 at x
 * 100..200 overlap.
 */
fun beamsOverlap(focusDirection: Int, rect1: Rect, rect2: Rect) =
        when (focusDirection) {
            View.FOCUS_DOWN,
            View.FOCUS_UP -> rect2.right >= rect1.left && rect2.left <= rect1.right
            View.FOCUS_LEFT,
            View.FOCUS_RIGHT -> rect2.bottom >= rect1.top && rect2.top <= rect1.bottom
            else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

/**
 * Distance between the two centres on the axis across the move, with halves taken by integer
 * division. Example, FOCUS_LEFT with rect1 top 0, height 10 (centre 5) and rect2 top 20, height 5
 * (centre 22) gives 17.
 */
fun getCenterDistance(focusDirection: Int, rect1: Rect, rect2: Rect) =
        when (focusDirection) {
            View.FOCUS_RIGHT,
            View.FOCUS_LEFT ->
                abs(
                    (rect1.top + rect1.height() / 2) -
                            (rect2.top + rect2.height() / 2))
            View.FOCUS_UP,
            View.FOCUS_DOWN ->
                abs(
                    (rect1.left + rect1.width() / 2) -
                            (rect2.left + rect2.width() / 2))
            else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

/** Whether [rect2] lies in [focusDirection] from [rect1]. */
fun isFartherEdgeInDirection(focusDirection: Int, rect1: Rect, rect2: Rect) =
        when (focusDirection) {
            // For FOCUS_RIGHT, rect2 must start right of rect1's left edge (or at or past its
            // right edge) and must end right of rect1's right edge. rect1 at x 0..100 with rect2
            // at x 50..150 is true; with rect2 at x 50..80 it is false. The other three directions
            // mirror this.
            View.FOCUS_RIGHT ->
                (rect1.left < rect2.left || rect1.right <= rect2.left) &&
                        rect1.right < rect2.right
            View.FOCUS_LEFT ->
                (rect1.right > rect2.right || rect1.left >= rect2.right) &&
                        rect1.left > rect2.left
            View.FOCUS_DOWN ->
                (rect1.top < rect2.top || rect1.bottom <= rect2.top) &&
                        rect1.bottom < rect2.bottom
            View.FOCUS_UP ->
                (rect1.bottom > rect2.bottom || rect1.top >= rect2.bottom) &&
                        rect1.top > rect2.top
            else -> throw IllegalArgumentException(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

/**
 * The stream is closed in finally whether the copy returns or throws. An exception from
 * openRawResource propagates, and closeQuietly then receives null. The result is whatever
 * copyStreamToFile returns.
 */
fun copyRawResourceToFile(
    file: File,
    resources: android.content.res.Resources,
    resId: Int,
): Boolean {
    var inputStream: InputStream? = null
    return try {
        inputStream = resources.openRawResource(resId)
        copyStreamToFile(inputStream, file)
    } finally {
        closeQuietly(inputStream)
    }
}

/**
 * Accepts null. An IOException from close is dropped; any other exception propagates.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (_: IOException) {
    }
}

fun copyStreamToFile(stream: InputStream, outputFile: File): Boolean {
    // Disk writes are allowed on this thread during the copy. The returned policy is restored in
    // finally on every path, including a thrown exception that is not an IOException.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var outputStream: FileOutputStream? = null
    return try {
        // Passing false truncates an existing file instead of appending to it.
        outputStream = FileOutputStream(outputFile, false)
        val buffer = ByteArray(1024)
        var byteRead: Int
        // Copies in 1024-byte chunks until read returns -1.
        while (stream.read(buffer).also { byteRead = it } != -1) {
            outputStream.write(buffer, 0, byteRead)
        }
        true
    } catch (e: IOException) {
        // On an IOException the error is logged and false is returned. Bytes written before the
        // failure stay in the file.
        Log.e(
            "TypefaceCompatUtil",
            "Error copying resource contents to temp file: ${e.message}")
        false
    } finally {
        closeQuietly(outputStream)
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

fun createPlatformLayoutState(context: Context): q_2 {
    val fontLoader = Q0.b_2(context, 0)
    // The font weight adjustment is only read on API 31 and newer.
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) B_2.a.a(context) else 0
    val resolveInterceptor = d_2(fontWeightAdjustment)
    return q_2(fontLoader, resolveInterceptor)
}

/**
 * Reads in 8192-char chunks until read returns a negative count. The reader is not closed here.
 */
fun Reader.readAllText(): String {
    val sb = StringBuilder()
    val charArray = CharArray(8 * 1024)
    var read = read(charArray)
    while (read >= 0) {
        sb.append(charArray, 0, read)
        read = read(charArray)
    }
    return sb.toString()
}

/**
 * The data is hashed as UTF-8 bytes and the signature is decoded as URL-safe Base64. Any
 * exception, including malformed Base64 or a key of the wrong type, yields false, so false does
 * not tell a mismatch apart from bad input.
 */
fun PublicKey.verifySignature(data: String, signatureBase64: String): Boolean =
    try {
        val sig = Signature.getInstance("SHA256withRSA")
        sig.initVerify(this)
        sig.update(data.toByteArray(Charsets.UTF_8))
        sig.verify(Base64.decode(signatureBase64, Base64.URL_SAFE))
    } catch (e: Exception) { false }

/**
 * Names are cached in U_2.b, keyed by class. A hit skips the annotation lookup. A miss reads the
 * S_2 annotation from the class, stores its value and returns it. A missing or empty value throws
 * IllegalArgumentException before anything is stored.
 */
fun getNameForNavigator(navigatorClass: Class<*>): String {
    val annotationNames = U_2.b
    var name = annotationNames[navigatorClass] as String?
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(S_2::class.java)
        name = annotation?.value
        if (name == null || name.length <= 0) {
            throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
        }
        annotationNames[navigatorClass] = name
    }
    return name!!
}

@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun getPublicKeyFromString(key: String): PublicKey {
    // Newlines and the PEM BEGIN and END lines are removed, and the rest is Base64-decoded as an
    // X.509-encoded RSA key. Malformed Base64 makes Base64.decode throw IllegalArgumentException,
    // and bytes that are not an RSA key throw InvalidKeySpecException.
    val pubKeyString = key.replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
    val bytes = Base64.decode(pubKeyString, Base64.DEFAULT)
    val x509publicKey = X509EncodedKeySpec(bytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    return keyFactory.generatePublic(x509publicKey)
}

/** Fetches the raw key for [kid] on a background executor, waiting at most five seconds. */
@Throws(InterruptedException::class, MalformedURLException::class)
fun getRawKeyFromEndpoint(kid: String): String? {
    val host = "www." + s_2.q
    val url = URL("https", host, "/.well-known/oauth/openid/keys/")
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    val result = I_2(0)
    // The fetch runs as KeyFetchTask on the executor from s_2.c(), sharing the lock, the condition
    // and the result holder. This thread then waits on the condition.
    s_2.c().execute(KeyFetchTask(url, result, kid, lock, condition))
    lock.lock()
    try {
        condition.await(5000L, TimeUnit.MILLISECONDS)
    } finally {
        lock.unlock()
    }
    // Returns whatever the task has stored in result.a when the wait ends, so the value can be
    // null. The wait also ends at the time limit even if nothing was stored.
    return result.a as String?
}

/**
 * Returns the text of value between the offsets K_2.e(selection) and K_2.d(selection).
 * getTextBeforeSelection ends at the first of these offsets, and getTextAfterSelection starts at
 * the second.
 */
fun getSelectedText(value: R0.B_2): f_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(K_2.e(selection), K_2.d(selection))
}

/**
 * Tries the names .font<pid>-<tid>-0 through -99 in the cache dir. createNewFile returns true only
 * when it created the file, so an existing name or an IOException moves on to the next index.
 * After 100 failures the result is null, as it is when there is no cache dir.
 */
fun getTempFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    return null
}

/**
 * The end is clamped to the text length. With length 10, K_2.d(selection) 7 and maxChars 5, the
 * range is 7..10.
 */
fun getTextAfterSelection(value: R0.B_2, maxChars: Int): f_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(K_2.d(selection), min(K_2.d(selection) + maxChars, value.a.a.length))
}

/**
 * The start is clamped at 0. With K_2.e(selection) 3 and maxChars 5, the range is 0..3.
 */
fun getTextBeforeSelection(value: R0.B_2, maxChars: Int): f_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(max(0, K_2.e(selection) - maxChars), K_2.e(selection))
}

/**
 * Returns true only when state and its coordinates are non-null and the handle position lies
 * inside the bounds. Both axes are compared inclusively: x from bounds.a to bounds.c, and y from
 * bounds.b to bounds.d.
 */
fun isSelectionHandleInVisibleBound(manager: O_2, isStartHandle: Boolean): Boolean {
    val state = manager.d
    var visible = false
    if (state != null) {
        val coordinates = state.c()
        if (coordinates != null) {
            val bounds = a.a_2.d0(coordinates)
            val position = manager.i(isStartHandle)
            val x = c_2.d(position)
            if (bounds.a <= x && x <= bounds.c) {
                val y = c_2.e(position)
                if (bounds.b <= y && y <= bounds.d) {
                    visible = true
                }
            }
        }
    }
    return visible
}

/**
 * A null descriptor returns null; otherwise the whole file, from 0 to channel.size(), is mapped
 * read-only. Both the descriptor and the stream are closed by use, and a mapped buffer stays
 * usable after its channel closes. Any IOException, including a missing file, gives null.
 */
fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
    val resolver = context.contentResolver
    return try {
        resolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Reads every remaining cursor row into a t2.c_2 built from the from, id, seq and to columns, then
 * sorts by t2.c_2's own ordering. The cursor is left at its end and is not closed here.
 */
fun readForeignKeyFieldMappings(cursor: Cursor): List<t2.c_2> {
    val idColumnIndex = cursor.getColumnIndex("id")
    val seqColumnIndex = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")
    return buildList<t2.c_2> {
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idColumnIndex)
            val sequence = cursor.getInt(seqColumnIndex)
            val from = cursor.getString(fromColumnIndex)
            val to = cursor.getString(toColumnIndex)
            add(t2.c_2(from, id, sequence, to))
        }
    }.sorted()
}

fun readIndex(database: w2.b_2, name: String, unique: Boolean): t2.d_2? {
    database.s("PRAGMA index_xinfo(`$name`)").use { cursor ->
        val seqnoColumnIndex = cursor.getColumnIndex("seqno")
        val cidColumnIndex = cursor.getColumnIndex("cid")
        val nameColumnIndex = cursor.getColumnIndex("name")
        val descColumnIndex = cursor.getColumnIndex("desc")
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
            return null
        }
        // Both maps are keyed by seqno, so columns and orders come out in seqno order whatever
        // order the rows arrive in. Rows (seqno 1, b, desc 1) then (0, a, desc 0) give columns [a,
        // b] and orders [ASC, DESC].
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            // Negative column ids belong to the rowid or expressions, not to named columns.
            if (cursor.getInt(cidColumnIndex) < 0) {
                continue
            }
            val seq = cursor.getInt(seqnoColumnIndex)
            val columnName = cursor.getString(nameColumnIndex)
            val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
            columnsMap[seq] = columnName
            ordersMap[seq] = order
        }
        val columns = columnsMap.values.toList()
        val orders = ordersMap.values.toList()
        return t2.d_2(name, unique, columns, orders)
    }
}

/**
 * holder.c is reassigned from composerImpl.k(l_2.a) on every call, not only when the holder is
 * first made.
 */
fun rememberSaveableStateHolder(composer: m_2): h_2 {
    val composerImpl = composer as R.q_2
    composerImpl.U(-796080049)
    val holder = android.support.v4.media.session.a_2.P(arrayOf<Any>(), h_2.d, i_2.b, composerImpl, 3072, 4) as h_2
    holder.c = composerImpl.k(l_2.a) as j?
    composerImpl.q(false)
    return holder
}

fun rememberTextMeasurer(composer: m_2): J_2 {
    val fontFamilyResolverLocal = x0_2.i
    val composerImpl = composer as R.q_2
    val fontFamilyResolver = composerImpl.k(fontFamilyResolverLocal) as Q0.o_2?
    val density = composerImpl.k(x0_2.f) as X0.b_2?
    val layoutDirection = composerImpl.k(x0_2.l) as k_2?
    val invalid = composerImpl.f(fontFamilyResolver) or composerImpl.f(density) or composerImpl.f(layoutDirection) or
            composerImpl.d(8)
    var cached = composerImpl.K()
    if (invalid || cached === R.l_2.a) {
        cached = J_2(fontFamilyResolver, density, layoutDirection, 8)
        composerImpl.e0(cached)
    }
    return cached as J_2
}

/** Reports every visible scrollable semantics node below [node] to [callback], depth first. */
fun visitScrollableNodes(node: J0.n_2, depth: Int, callback: I0.k_2) {
    // The search is depth first over an explicit stack that starts with room for 16 nodes.
    // Children of a non-scrollable node are pushed (continue@outer) and searched at the same
    // depth. A scrollable node is reported at depth + 1, and its subtree is searched by recursion
    // at that depth.
    val stack = T.d_2(arrayOfNulls<J0.n_2>(16))
    var children = node.g(false, false, false)
    outer@ while (true) {
        stack.d(stack.c, children)
        while (stack.l()) {
            val current = stack.n(stack.c - 1) as J0.n_2
            val coordinator = current.c()
            // A node is examined when it has no coordinator or when b1() is false for it. Nodes
            // that fail this test, carry the key J0.q_2.m or J0.q_2.i, or have empty bounds are
            // skipped together with their whole subtree.
            if (if (coordinator != null) !coordinator.b1() else true) {
                val config = current.d
                val entries = config.a
                if (!entries.containsKey(J0.q_2.m) && !entries.containsKey(J0.q_2.i)) {
                    val layoutCoordinator = current.c()
                        ?: v4.j.e("Expected semantics node to have a coordinator.")
                    val bounds = android.support.v4.media.session.a_2.Q(A0.p0_2.g(layoutCoordinator))
                    if (bounds.a < bounds.c && bounds.b < bounds.d) {
                        // A node counts as scrollable only when it has both the J0.i_2.e action
                        // and the J0.q_2.p_2 entry, and the Function0 in that entry's b field
                        // returns more than 0.
                        val scrollByAction = config.a[J0.i_2.e] as Function2<*, *, *>?
                        val scrollRange = entries[J0.q_2.p_2] as J0.h_2?
                        if (scrollByAction != null && scrollRange != null &&
                                ((scrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0F) {
                            // Example: starting at depth 0, a scrollable list inside a plain
                            // column is reported at depth 1, and a scrollable row inside that list
                            // at depth 2.
                            val childDepth = depth + 1
                            callback.invoke(I0.m_2(current, childDepth, bounds, layoutCoordinator))
                            visitScrollableNodes(current, childDepth, callback)
                            continue
                        }
                        children = current.g(false, false, false)
                        continue@outer
                    }
                }
            }
        }
        // Reached once the stack is empty.
        return
    }
}

fun ProvideLocalOwners(entry: i2.m_2, stateHolder: h_2, content: Z.a_2, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(-1579360880)
    // Each parameter has a 3-bit slot in changed and in dirty: bits 1-3, 4-6 and 7-9. Where the
    // caller's slot is 0, the composer is asked, and the slot becomes 4 if h returns true, else 2.
    // The later slots use 32/16 and 256/128 in the same way.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(entry)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(stateHolder)) 32 else 16)
    }
    // Masking dirty with 0x93 gives 146 (128 + 16 + 2) only when all three slots hold their 2
    // value and bit 0 is clear. Only then, and only when B() is true, O() runs instead of the
    // body.
    if (((if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(content)) 256 else 128) else dirty) and 0x93) ==
            146 && composerImpl.B()) {
        composerImpl.O()
    } else {
        R.d_2.b(arrayOf<o0_2>(e2.b_2.a.a(entry), c2.b_2.a.a(entry), AndroidCompositionLocals_androidKt.e.a(entry)),
                Z.b_2.c(-52928304, A0.N_2(14, stateHolder, content), composerImpl), composerImpl, 56)
    }
    // When s() returns a scope, its d receives an object built from the same arguments and the
    // caller's changed, not dirty.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = A0.A_2(entry, stateHolder, content, changed, 9)
    }
}

fun SelectionHandle(isStartHandle: Boolean, direction: W0.h_2, manager: O_2, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(-1344558920)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(isStartHandle)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(direction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(manager)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // startDirty keeps only isStartHandle's slot. It equals 4 exactly when that slot was set
        // to 4, and that forces the observer and position objects below to be rebuilt.
        val startDirty = dirty and 0xe
        val observerInvalid = (startDirty == 4) or composerImpl.f(manager)
        var cachedObserver = composerImpl.K()
        val empty = R.l_2.a
        // Each object cached through K() is replaced and written back with e0 when its check is
        // true or the cached value is R.l_2.a. The pointer-input object depends only on whether
        // h(observer) is true.
        if (observerInvalid || cachedObserver === empty) {
            cachedObserver = M.N_2(manager, isStartHandle)
            composerImpl.e0(cachedObserver)
        }
        val observer = cachedObserver as q0_2
        val positionInvalid = composerImpl.h(manager) or (startDirty == 4)
        var cachedPosition = composerImpl.K()
        if (positionInvalid || cachedPosition === empty) {
            cachedPosition = P_2(manager, isStartHandle)
            composerImpl.e0(cachedPosition)
        }
        val positionProvider = cachedPosition as M.l_2
        val collapsed = K_2.f(manager.j().b)
        val base = d0.l_2.a
        val observerChanged = composerImpl.h(observer)
        var cachedPointerInput = composerImpl.K()
        if (observerChanged || cachedPointerInput === empty) {
            cachedPointerInput = M.Q_2(observer, null)
            composerImpl.e0(cachedPointerInput)
        }
        // (dirty shl 3) and 0x3f0 moves isStartHandle's slot from bits 1-3 to bits 4-6 and
        // direction's slot from 4-6 to 7-9, the slots of this call's second and third arguments,
        // and clears everything else. Example: dirty 0x22 becomes 0x110, so the 2 becomes 16 and
        // the 32 becomes 256.
        L3.j.D(positionProvider, isStartHandle, direction, collapsed, 0L,
                w0.u_2.a(base, observer, cachedPointerInput as Function2<*, *, *>), composerImpl,
                (dirty shl 3) and 0x3f0)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = M.f_2(isStartHandle, direction, manager, changed)
    }
}

fun SaveableStateProvider(stateHolder: h_2, content: Z.a_2, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(1211832233)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(stateHolder)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
    }
    // There are two slots here, so the skip test masks with 0x13 and expects 18 (16 + 2).
    if ((dirty and 0x13) == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        composerImpl.V(1729797275)
        // A missing owner throws IllegalStateException. The extras come from the owner when it is
        // an androidx.lifecycle.j, and are d2.a_2.b otherwise.
        val owner = e2.b_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is androidx.lifecycle.j) owner.getDefaultViewModelCreationExtras() else d2.a_2.b
        composerImpl.V(1673618944)
        val viewModel = e_2.L(owner, j2.a_2::class, null, null, extras)
        composerImpl.q(false)
        composerImpl.q(false)
        val idViewModel = viewModel as j2.a_2
        // The view model holds stateHolder only weakly, so it does not keep the holder from being
        // collected. The reference is set again on every run of this branch.
        idViewModel.c = WeakReference(stateHolder)
        // The flags move stateHolder's slot from bits 1-3 to bits 7-9, keep content's slot in bits
        // 4-6, and leave slot 1 at 0 for idViewModel.b. Example: dirty 0x12 gives 0x80 or 0x10,
        // which is 0x90.
        stateHolder.c(idViewModel.b, content, composerImpl, ((dirty shl 6) and 0x380) or (dirty and 0x70))
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = Z_2(stateHolder, changed, 9, content)
    }
}

/**
 * stateHolder must be an a0.c_2, or the cast below throws ClassCastException. The item content is
 * grouped under key.
 */
fun SkippableItem(itemProvider: E.w_2, stateHolder: Any?, index: Int, key: Any?, composer: m_2, changed: Int) {
    val composerImpl = composer as R.q_2
    composerImpl.W(1439843069)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(itemProvider)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(stateHolder)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.d(index)) 256 else 128)
    }
    // There are four slots: masking with 0x493 gives 1170 (1024 + 128 + 16 + 2) only when each
    // slot holds its 2 value and bit 0 is clear.
    if (((if ((changed and 0xc00) == 0) dirty or (if (composerImpl.f(key)) 2048 else 1024) else dirty) and 0x493) ==
            1170 && composerImpl.B()) {
        composerImpl.O()
    } else {
        (stateHolder as a0.c_2).c(key, Z.b_2.c(980966366, Z_2(index, itemProvider, key), composerImpl), composerImpl, 48)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = E.v_2(itemProvider, stateHolder, index, key, changed)
    }
}

/**
 * Returns modifier itself only when alpha is exactly 1. Any other value, including values above 1
 * and NaN, is passed into the call as its third argument.
 */
fun applyAlpha(modifier: o_2, alpha: Float): o_2 =
    if (alpha != 1.0F) androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, alpha, 0.0F, 0.0F, 0L, null, true,
            126971)
    else modifier

/**
 * Returns this unchanged for NaN or a factor of 1 or more. Otherwise it multiplies x_2.d(this) by
 * factor and passes the product to x_2.b: 0.8 with factor 0.5 gives 0.4. A negative factor is not
 * clamped and gives a negative product.
 */
infix fun Long.withAlphaFactor(factor: Float): Long =
    if (factor.isNaN() || factor >= 1f) this
    else x_2.b(this, x_2.d(this) * factor)

/**
 * Splits the Long into its high 32 bits (first argument) and low 32 bits (second), each
 * reinterpreted as an Int, which reverses packInts. packInts(3, -1) is 0x00000003FFFFFFFF and
 * gives back 3 and -1 here. Masking y in packInts keeps y's sign extension out of x's bits.
 */
fun toSize(packed: Long): Long = a.a_2.p((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())

/** Packs [x] into the high and [y] into the low 32 bits. */
fun packInts(x: Int, y: Int): Long = (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
