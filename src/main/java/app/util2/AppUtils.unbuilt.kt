// Not built: library code copied into AppUtils (Room CursorUtil, Facebook SDK FeatureManager /
// ShareInternalUtility / ViewObserver, kotlinx.serialization, Compose text, lazy layout and graphics
// internals, Coil DecodeUtils, androidx.core WindowCompat, navigation NavArgument, constraintlayout-compose
// linkTo). The served libraries are built; these members have no callers in the app.

package app.util2

import A6.E_2
import A6.I_2
import A6.J_2
import A6.K_2
import A6.k_2
import A6.w0_2
import B.r_2
import B.u0_2
import B.y0_2
import B.y_2
import C0.j
import D0.x0_2
import E.F_2
import H3.A_2
import H3.C_2
import L0.H_2
import L0.L_2
import L0.d_2
import L0.f_2
import L0.g_2
import L0.m_2
import L5.n_2
import O.C0_2
import O.D0_2
import O.X0_2
import O.m0_2
import O.n1_2
import O.o1_2
import O.s0_2
import R.e0_2
import R.q_2
import S3.w_2
import W0.h_2
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.view.Window
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.view.n0_2
import b1.i_2
import c4.O_2
import d0.l_2
import d0.o_2
import j0.e_2
import java.io.File
import java.io.FileNotFoundException
import k0.T_2
import k0.x_2
import kotlin.collections.B_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import p0.c_2
import z8.p


/**
 * Declares two abstract members over a B0.h_2 config for subclasses to fill in. Its companion
 * holds static helpers that do not call one another; apart from analyzerEnabled they keep no state
 * of their own.
 */
abstract class AppUtils {
    /**
     * Subclasses decide which configs they take; no rule is set here.
     */
    abstract fun accepts(config: B0.h_2): Boolean

    abstract fun valueFrom(config: B0.h_2): Any?

    companion object {
        // Gates reportFeatureUsage. Because it starts false, that method returns at once until
        // something sets this to true. It is read without a lock.
        @JvmField
        var analyzerEnabled: Boolean = false

        // Looks the column up in three steps and stops at the first hit: the exact name, the name
        // in backticks, then, on API 25 and below only, a scan for a table-prefixed name. Returns
        // -1 when all three miss. Example: name "id" with columns ["t.id"] on an old device; the
        // first two lookups give -1, then the scan matches "t.id" and returns 0.
        @JvmStatic
        fun findColumnIndex(

            c: Cursor,
            name: String,

            ): Int {
            // Cursor.getColumnIndex returns -1 for an absent name, so only a non-negative value
            // counts as found.
            val index = c.getColumnIndex(name)
            if (index >= 0) return index

            // Add "`" around original name.
            val bracketIndex = c.getColumnIndex("`$name`")
            if (bracketIndex >= 0) return bracketIndex

            // Newer versions skip the scan entirely and fall through to -1.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                // Match columns that are reported with a table prefix.
                if (name.isEmpty()) return -1

                // This index shadows the outer one and counts positions in columnNames.
                val columnNames = c.columnNames
                var index = 0
                val suffix = ".$name"
                val bracketSuffix = ".$name`"

                columnNames.forEach {
                    // Requires at least one character before the dot. For name "id", a bare ".id"
                    // (length 3) is rejected, while "t.id" (length 4) goes on to the suffix tests.
                    if (it.length >= name.length + 2) {
                        // The second form only matches when the whole column name is in backticks,
                        // such as "`t.id`".
                        if (it.endsWith(suffix) ||
                            (it[0] == '`' && it.endsWith(bracketSuffix))
                        ) {
                            // The first match in column order wins, even if a later column would
                            // also match.
                            return index
                        }
                    }
                    // The counter advances after the tests, so at a return it holds the current
                    // column's position.
                    index++
                }
            }

            // -1 means not found; getColumnIndexOrThrow turns it into an exception.
            return -1
        }

        // Same lookup as findColumnIndex, but a miss becomes an IllegalArgumentException that
        // lists the available columns.
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index = findColumnIndex(c, name)
            if (index >= 0) return index

            // Column names are only collected for the error message
            val columnNamesString = try {
                // Reading the names can itself throw. The catch below falls back to "unknown" so
                // the real error is still raised with a message.
                val columnNames = c.columnNames
                columnNames.joinToString()
            } catch (ex: Exception) {
                // Logged at debug level and swallowed, so a failure here never replaces the
                // missing-column error.
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", ex)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $columnNamesString")
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringOrNull(key: String, obj: JSONObject): String? {
            // The has check turns an absent key into null instead of a JSONException. A present
            // key still goes through getString, which is why the method declares JSONException.
            return if (obj.has(key)) {
                obj.getString(key)
            } else {
                null
            }
        }

        /**
         * Uses the direction at [offset] when the offset shares its line with a neighbouring
         * character, and the other direction lookup otherwise.
         */
        @JvmStatic
        fun H_2.getTextDirectionForOffset(offset: Int): h_2 {
            val layoutInput = this.a_3
            // With empty text the neighbour test is skipped and j(offset) is used.
            if (layoutInput.a.a.length != 0) {
                val line = this.f(offset)
                // Offset 0 has no left neighbour and offset equal to the text length has no right
                // one, so each side is compared only when it exists. Example: text length 5,
                // offset 5: if f(5) equals f(4), a(5) is returned.
                if (offset != 0 && line == this.f(offset - 1) ||
                    offset != layoutInput.a.a.length && line == this.f(offset + 1)
                ) {
                    return this.a(offset)
                }
            }
            // Reached for empty text, or when neither neighbour gives the same f value as the
            // offset.
            return this.j(offset)
        }

        // True as soon as one entry of d has an a of type m_2 and passes g_2.c over the range 0 to
        // the text length with the entry's b and c. A null d gives false.
        @JvmStatic
        fun f_2.hasUrlAnnotation(): Boolean {
            val length = this.a.length
            val annotations = this.d ?: return false
            val size = annotations.size
            for (i in 0 until size) {
                // Each entry is cast, so an entry of another type throws ClassCastException.
                val annotation = annotations[i] as d_2<*>
                if (annotation.a is m_2 && g_2.c(0, length, annotation.b, annotation.c)) {
                    return true
                }
            }
            return false
        }

        // Appends one b1.d_2 entry to scope.a; nothing already in the list is checked or replaced.
        @JvmStatic
        fun addAnchorConstraint(
            scope: b1.h_2,
            anchor: i_2,
            margin: Float,
            mask: Int,
        ) {
            // Bit 2 of the mask selects the default margin
            val appliedMargin = if ((mask and 2) != 0) 0f else margin
            // The second margin is always 0f, whatever the mask.
            val goneMargin = 0f
            scope.a.add(b1.d_2(scope, anchor, appliedMargin, goneMargin, 0))
        }

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun reportFeatureUsage(e: Throwable?) {
            // Both conditions must hold; a null throwable or a disabled flag leaves preferences
            // and files untouched.
            if (!analyzerEnabled || e == null) return

            // A set, so a feature hit by several stack frames is recorded once.
            val mFeatures = HashSet<String>()
            for (element in e.stackTrace) {
                val className = element.className
                // The lock on c4.q_2.a guards the shared map while it is filled. The lock is taken
                // again for every stack frame.
                val featureMapping = synchronized(c4.q_2.a) {
                    val mapping = c4.q_2.b
                    // The map is filled only while empty, so the first call populates it and later
                    // calls reuse it.
                    if (mapping.isEmpty()) {
                        // A prefix ending in "." covers a whole package. A prefix naming a class
                        // matches that class and any name that starts with it.
                        mapping.put(c4.o_2.AAM, arrayOf("com.facebook.appevents.aam."))
                        mapping.put(c4.o_2.CodelessEvents, arrayOf("com.facebook.appevents.codeless."))
                        mapping.put(c4.o_2.CloudBridge, arrayOf("com.facebook.appevents.cloudbridge."))
                        mapping.put(c4.o_2.ErrorReport, arrayOf("com.facebook.internal.instrument.errorreport."))
                        mapping.put(c4.o_2.AnrReport, arrayOf("com.facebook.internal.instrument.anrreport."))
                        mapping.put(c4.o_2.PrivacyProtection, arrayOf("com.facebook.appevents.ml."))
                        mapping.put(c4.o_2.SuggestedEvents, arrayOf("com.facebook.appevents.suggestedevents."))
                        mapping.put(
                            c4.o_2.RestrictiveDataFiltering,
                            arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                        )
                        mapping.put(
                            c4.o_2.IntelligentIntegrity,
                            arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                        )
                        mapping.put(
                            c4.o_2.ProtectedMode,
                            arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                        )
                        mapping.put(
                            c4.o_2.MACARuleMatching,
                            arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                        )
                        mapping.put(
                            c4.o_2.BlocklistEvents,
                            arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                        )
                        mapping.put(
                            c4.o_2.FilterRedactedEvents,
                            arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                        )
                        mapping.put(
                            c4.o_2.FilterSensitiveParams,
                            arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                        )
                        mapping.put(c4.o_2.EventDeactivation, arrayOf("com.facebook.appevents.eventdeactivation."))
                        mapping.put(
                            c4.o_2.OnDeviceEventProcessing,
                            arrayOf("com.facebook.appevents.ondeviceprocessing.")
                        )
                        mapping.put(c4.o_2.IapLogging, arrayOf("com.facebook.appevents.iap."))
                        mapping.put(c4.o_2.Monitoring, arrayOf("com.facebook.internal.logging.monitor"))
                        mapping.put(c4.o_2.GPSARATriggers, arrayOf("com.facebook.appevents.gps.ara.GpsARAManager"))
                        mapping.put(
                            c4.o_2.GPSPACAProcessing,
                            arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                        )
                        mapping.put(
                            c4.o_2.GPSTopicsObservation,
                            arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                        )
                    }
                    mapping
                }

                // A frame that matches no prefix stays Unknown and adds nothing.
                var feature = c4.o_2.Unknown
                // The labelled break stops at the first matching prefix. If prefixes overlapped,
                // the map's iteration order would decide which feature wins.
                search@ for (entry in featureMapping.entries) {
                    val candidate = entry.key as c4.o_2
                    val prefixes = entry.value as Array<String>
                    for (prefix in prefixes) {
                        if (className.startsWith(prefix)) {
                            feature = candidate
                            break@search
                        }
                    }
                }

                if (feature != c4.o_2.Unknown) {
                    // Stores, per matched feature, a fixed value under a key built from a fixed
                    // prefix plus the feature's name. apply writes asynchronously, and a repeated
                    // feature overwrites the same key.
                    val prefs =
                        H3.s_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
                    prefs.edit()
                        .putString("FBSDKFeature" + feature.toString(), "18.0.3")
                        .apply()
                    mFeatures.add(feature.toString())
                }
            }

            // Writes the record only when H3.L_2.c() is true and at least one frame matched.
            if (H3.L_2.c() && !mFeatures.isEmpty()) {
                val featureJSONArray = JSONArray(mFeatures)
                val crashShieldHandler = e4.c_2()
                crashShieldHandler.b = e4.a_2.Analysis
                // Whole seconds. The same value goes into both the record and its file name, e.g.
                // 1234567 ms gives 1234 and "analysis_log_1234.json".
                val timeStamp = System.currentTimeMillis() / 1000
                crashShieldHandler.g = timeStamp
                crashShieldHandler.c = featureJSONArray
                val crashFileSuffix = "analysis_log_$timeStamp.json"
                crashShieldHandler.a = crashFileSuffix
                // Called last, after every field above is set.
                crashShieldHandler.b()
            }
        }

        @JvmStatic
        fun g9.d_2.findPolymorphicSerializer(decoder: j9.a_2, klassName: String?): g9.a_2 {
            decoder.a()
            val baseClass = this.a
            k9.e0_2.k(klassName, baseClass)
        }

        // Returns pinned indices that lie outside the interval span, then every index of the span.
        // The span runs from the smallest start to the largest end, clamped to itemCount - 1.
        // Example: intervals 2..4 and 3..7, itemCount 6: span 2..5; a pinned 0 is kept, a pinned 9
        // is dropped, giving [0, 2, 3, 4, 5].
        @JvmStatic
        fun E.w_2.getVisibleItemIndices(
            pinnedItemList: E.G_2,
            beyondBoundsInfo: E.j,
        ): List<Int> {
            // Returns nothing when intervals.l() is false and no item is pinned.
            if (!beyondBoundsInfo.a.l() && pinnedItemList.a.isEmpty()) return emptyList()

            val visibleIndices = ArrayList<Int>()
            val intervals = beyondBoundsInfo.a
            val visibleItems: IntRange
            if (intervals.l()) {
                if (intervals.k()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val starts = intervals.a
                // Seeded from the first interval; the loop then revisits index 0, which cannot
                // change the minimum.
                var firstIndex = (starts[0] as E.i_2).a
                val startCount = intervals.c
                if (startCount > 0) {
                    var i = 0
                    do {
                        val start = (starts[i] as E.i_2).a
                        if (start < firstIndex) {
                            firstIndex = start
                        }
                    } while (++i < startCount)
                }
                // A negative smallest start is rejected rather than clamped.
                if (firstIndex < 0) {
                    throw IllegalArgumentException("negative minIndex")
                }
                if (intervals.k()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val ends = intervals.a
                var lastItem = (ends[0] as E.i_2).b
                val endCount = intervals.c
                if (endCount > 0) {
                    var i = 0
                    do {
                        val end = (ends[i] as E.i_2).b
                        if (end > lastItem) {
                            lastItem = end
                        }
                    } while (++i < endCount)
                }
                // Only the end is clamped. If itemCount falls below firstIndex the range is empty,
                // so the loop below adds nothing and every valid pinned index is kept.
                val lastIndex = Math.min(lastItem, itemCount - 1)
                visibleItems = IntRange(firstIndex, lastIndex)
            } else {
                visibleItems = IntRange.EMPTY
            }
            // Pinned items outside the range are kept as long as they are valid indices
            val size = pinnedItemList.a.size
            for (i in 0 until size) {
                val item = pinnedItemList.get(i) as F_2
                // Each pinned item's index comes from u0.e_2.U over item.c.i() and item.a; only
                // results from 0 to itemCount - 1 are used.
                val index = u0.e_2.U(item.c.i(), this, item.a)
                // Pinned indices already inside the span are skipped, so the loop below does not
                // add them twice.
                if ((index > visibleItems.last || visibleItems.first > index) && index >= 0 && index < itemCount) {
                    visibleIndices.add(index)
                }
            }
            // IntRange.EMPTY has first 1 and last 0, so the loop adds nothing.
            for (i in visibleItems.first..visibleItems.last) {
                visibleIndices.add(i)
            }

            return visibleIndices
        }

        @JvmStatic
        fun computeScaleFactor(
            originalWidth: Int,
            originalHeight: Int,
            targetWidth: Int,
            targetHeight: Int,
            scale: P2.f_2,
        ): Double {
            // Converting to Double before dividing keeps the fraction; 100 / 200 would be 0 in
            // integer division. A zero original size gives Infinity rather than an exception.
            val desiredWidth = targetWidth.toDouble() / originalWidth
            val desiredHeight = targetHeight.toDouble() / originalHeight

            // Example: original 200x100, target 100x100 gives ratios 0.5 and 1.0; ordinal 0
            // returns 1.0 and ordinal 1 returns 0.5. Any other ordinal throws.
            return when (scale.ordinal) {
                0 -> {
                    // The larger ratio fills the target
                    Math.max(desiredWidth, desiredHeight)
                }

                1 -> {
                    // The smaller ratio fits inside the target
                    Math.min(desiredWidth, desiredHeight)
                }

                else -> throw p(0)
            }
        }

        @JvmStatic
        fun j0.d_2.containsPoint(x: Float, y: Float): Boolean {
            val left = this.a
            // All four edges are inclusive, with a and c bounding x and b and d bounding y. With
            // a=0, b=0, c=10, d=10, the point (10, 10) is inside.
            return x <= this.c && left <= x && y <= this.d && this.b <= y
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the two slots at index and index + 1 and shifts the rest down by two, e.g.
            // [k0, v0, k1, v1] at index 0 gives [k1, v1]. index + 2 must not exceed the size. The
            // input array is left unchanged.
            val remaining = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(remaining, 0, 0, index)
            array.copyInto(remaining, index, index + 2, array.size)
            return remaining
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // Opens a two-slot gap at index for the key and the value, e.g. [k0, v0] at index 2
            // gives [k0, v0, key, value]. index may run from 0 to the size.
            val newArr = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(newArr, 0, 0, index)
            array.copyInto(newArr, index + 2, index, array.size)
            newArr[index] = key
            newArr[index + 1] = value
            return newArr
        }

        @JvmStatic
        fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
            // Same as removePair, but for a single slot; a new array is returned each time.
            val newArr = arrayOfNulls<Any>(array.size - 1)
            array.copyInto(newArr, 0, 0, index)
            array.copyInto(newArr, index, index + 1, array.size)
            return newArr
        }

        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun createStagingResourceRequest(
            accessToken: H3.a_2?,
            imageUri: Uri,
            callback: O_2?,
        ): C_2 {
            val imageUriScheme = imageUri.scheme
            val imageUriPath = imageUri.path

            val imageAttachment: A_2
            // The scheme is compared ignoring case, so "FILE" is accepted. A file Uri with a null
            // path falls through to the content test and then to the throw.
            if ("file".equals(imageUriScheme, ignoreCase = true) && null != imageUriPath) {
                val modeReadOnly = ParcelFileDescriptor.MODE_READ_ONLY
                val imageFile = File(imageUriPath)
                // Opening throws FileNotFoundException when the file is missing, which the method
                // declares.
                val pfd = ParcelFileDescriptor.open(imageFile, modeReadOnly)
                imageAttachment = A_2(pfd)
            } else if ("content".equals(imageUriScheme, ignoreCase = true)) {
                imageAttachment = A_2(imageUri)
            } else {
                throw H3.m_2("The image Uri must be either a file:// or content:// Uri")
            }

            val stagingParameters = Bundle(1)
            // A one-entry bundle holding the attachment under "file".
            stagingParameters.putParcelable("file", imageAttachment)

            // A POST to the "me/staging_resources" path carrying the token, the bundle and the
            // callback.
            return C_2(
                accessToken,
                "me/staging_resources",
                stagingParameters,
                H3.G_2.POST,
                callback
            )
        }

        @JvmStatic
        fun r1.b_2?.toPorterDuffMode(): PorterDuff.Mode? {
            // Constants map to the mode of the same name, except PLUS, which gives ADD, and
            // MODULATE, which gives MULTIPLY. Null and any unlisted constant give null.
            return when (this) {
                null -> null
                r1.b_2.CLEAR -> PorterDuff.Mode.CLEAR
                r1.b_2.SRC -> PorterDuff.Mode.SRC
                r1.b_2.DST -> PorterDuff.Mode.DST
                r1.b_2.SRC_OVER -> PorterDuff.Mode.SRC_OVER
                r1.b_2.DST_OVER -> PorterDuff.Mode.DST_OVER
                r1.b_2.SRC_IN -> PorterDuff.Mode.SRC_IN
                r1.b_2.DST_IN -> PorterDuff.Mode.DST_IN
                r1.b_2.SRC_OUT -> PorterDuff.Mode.SRC_OUT
                r1.b_2.DST_OUT -> PorterDuff.Mode.DST_OUT
                r1.b_2.SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
                r1.b_2.DST_ATOP -> PorterDuff.Mode.DST_ATOP
                r1.b_2.XOR -> PorterDuff.Mode.XOR
                r1.b_2.PLUS -> PorterDuff.Mode.ADD
                r1.b_2.MODULATE -> PorterDuff.Mode.MULTIPLY
                r1.b_2.SCREEN -> PorterDuff.Mode.SCREEN
                r1.b_2.OVERLAY -> PorterDuff.Mode.OVERLAY
                r1.b_2.DARKEN -> PorterDuff.Mode.DARKEN
                r1.b_2.LIGHTEN -> PorterDuff.Mode.LIGHTEN
                else -> null
            }
        }

        @JvmStatic
        fun setDecorFitsSystemWindows(windowAdapter: Window, enabled: Boolean) {
            // From API 30 the work goes to n0_2.a. Older versions edit the decor view's flags
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                n0_2.a(windowAdapter, enabled)
            } else {
                val decorView: View = windowAdapter.decorView
                // Only the three layout flags are changed; every other bit of the current flags is
                // kept.
                var flags = decorView.systemUiVisibility

                flags = if (enabled) {
                    // Let the content stay inside the system bars
                    flags and (
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            ).inv()
                } else {
                    // Lay the content out behind the system bars
                    flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }

                decorView.systemUiVisibility = flags
            }
        }

        @JvmStatic
        fun attachGlobalLayoutListener(activity: Activity) {
            // Trackers are keyed by hash code in the shared map Y3.e_2.d, so repeated calls for
            // one activity reuse its tracker.
            val activityHashCode = activity.hashCode()
            var listeners: HashMap<Int, Y3.e_2>? = null
            // Each block runs only while h4.a_2.b gives false. Throwables go to h4.a_2.a instead
            // of out of the method.
            if (!h4.a_2.b(Y3.e_2::class.java)) {
                try {
                    listeners = Y3.e_2.d
                } catch (e: Throwable) {
                    h4.a_2.a(Y3.e_2::class.java, e)
                }
            }
            val tracker = listeners!!.getOrPut(activityHashCode) { Y3.e_2(activity) }
            if (!h4.a_2.b(Y3.e_2::class.java)) {
                try {
                    if (!h4.a_2.b(tracker)) {
                        try {
                            // getAndSet(true) returns the old flag, so only the first attach of a
                            // tracker registers it. The flag stays set even when the root view is
                            // null or its observer is no longer alive.
                            if (!tracker.c.getAndSet(true)) {
                                val rootView = U3.e_2.O(tracker.a.get() as Activity?)
                                if (rootView != null) {
                                    val observer = rootView.viewTreeObserver
                                    if (observer.isAlive) {
                                        observer.addOnGlobalLayoutListener(tracker)
                                        // Called only after the listener has been added.
                                        tracker.a()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            h4.a_2.a(tracker, e)
                        }
                    }
                } catch (e: Throwable) {
                    h4.a_2.a(Y3.e_2::class.java, e)
                }
            }
        }

        @JvmStatic
        fun detachGlobalLayoutListener(activity: Activity) {
            val activityHashCode = activity.hashCode()
            var listeners: HashMap<Int, Y3.e_2>? = null
            if (!h4.a_2.b(Y3.e_2::class.java)) {
                try {
                    listeners = Y3.e_2.d
                } catch (e: Throwable) {
                    h4.a_2.a(Y3.e_2::class.java, e)
                }
            }
            // The tracker is removed from the map first, so a later attach builds a new one.
            val tracker = listeners!!.remove(activityHashCode)
            if (tracker != null && !h4.a_2.b(Y3.e_2::class.java)) {
                try {
                    if (!h4.a_2.b(tracker)) {
                        try {
                            // The listener is removed only if the flag shows it was attached; the
                            // flag is cleared either way.
                            if (tracker.c.getAndSet(false)) {
                                val rootView = U3.e_2.O(tracker.a.get() as Activity?)
                                if (rootView != null) {
                                    val observer = rootView.viewTreeObserver
                                    if (observer.isAlive) {
                                        observer.removeOnGlobalLayoutListener(tracker)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            h4.a_2.a(tracker, e)
                        }
                    }
                } catch (e: Throwable) {
                    h4.a_2.a(Y3.e_2::class.java, e)
                }
            }
        }

        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int {
            // A 5-bit slice from 0 to 31. Example: 1000 is 31 * 32 + 8, so shift 5 gives 31 and
            // shift 0 gives 8.
            return index shr shift and 0x1f
        }

        @JvmStatic
        fun hasUniformCornerRadius(roundRect: e_2): Boolean {
            val topLeft = roundRect.e
            // True only when all eight values, b and c of each of the four corners, equal
            // topLeft's b. The first mismatch returns false.
            if (j0.a_2.b(topLeft) == j0.a_2.c(topLeft)) {
                val topRight = roundRect.f
                if (j0.a_2.b(topLeft) == j0.a_2.b(topRight) && j0.a_2.b(topLeft) == j0.a_2.c(topRight)) {
                    val bottomRight = roundRect.g
                    if (j0.a_2.b(topLeft) == j0.a_2.b(bottomRight) && j0.a_2.b(topLeft) == j0.a_2.c(bottomRight)) {
                        val bottomLeft = roundRect.h
                        if (j0.a_2.b(topLeft) == j0.a_2.b(bottomLeft) && j0.a_2.b(topLeft) == j0.a_2.c(bottomLeft)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun missingRequiredArguments(
            arguments: LinkedHashMap<*, *>,
            isArgumentMissing: (String) -> Boolean,
        ): ArrayList<Any?> {
            // Arguments that are neither nullable nor have a default value
            val requiredArguments = LinkedHashMap<Any?, Any?>()
            // The first pass keeps entries whose value has b false and c false.
            for (entry in arguments.entries) {
                val argument = entry.value as i2.h_2?
                val nullable: Boolean? = argument?.b
                if (!nullable!! && !argument!!.c) {
                    requiredArguments.put(entry.key, entry.value)
                }
            }
            val missing = ArrayList<Any?>()
            // Keys are checked in the map's insertion order, so the result keeps that order. Each
            // key is cast to String.
            for (key in requiredArguments.keys) {
                if (isArgumentMissing.invoke(key as String)) {
                    missing.add(key)
                }
            }
            return missing
        }
    }
}
