/*
 * Stateless helpers in one companion: trimHistory feeds a pointer event's positions into the x and
 * y sample rings of the tracker it is given, parseResponse maps an HTTP status and body to a
 * response value, solveLeastSquares fits a polynomial of degree at most two using dot, and
 * withCreationCallback copies view-model extras with a callback added. Only the tracker and the
 * caller's result array are written to.
 */
package app.result

import kotlin.math.min
import kotlin.math.sqrt

import app.extras.BaseExtras
import app.extras.Extras
import adhd.screens.AdhdNavigation
import app.api.response.BadRequestResponse
import app.api.response.ErrorResponse
import app.api.response.IntValueBase
import app.api.response.PrimaryValue
import app.api.response.RateLimitedResponse
import app.api.response.SecondaryValue
import app.api.response.SuccessResponse
import factory.ViewModelFactory
import geometry.IntSize
import pointer.PointerChange
import pointer.PointerEvents
import velocity.PointerVelocityTracker

import org.json.JSONException
import org.json.JSONObject

// Library code (pointer velocity tracking, response parsing, least squares, view-model extras) that was
// merged into AnswerUtils' companion; not built (README).
class AnswerUtilsUnbuilt {
    companion object {
        /** 记录指针事件的位置样本；手势开始时清空，手势结束且与上次事件间隔超过 40 时也清空。 */
        @JvmStatic
        fun trimHistory(history: PointerVelocityTracker, p: PointerChange) {
            // A gesture start empties both rings before this event's points go in, so no sample of
            // an earlier gesture is mixed in.
            val resetAll = PointerEvents.startsGesture(p)
            val c = history.yTracker
            val a = history.xTracker
            if (resetAll) {
                a.samples.fill(null)
                a.index = 0
                c.samples.fill(null)
                c.index = 0
                history.lastEventTime = 0L
            }
            val b = p.uptimeMillis
            // Historical points go in before the current position to keep the samples in time
            // order; an ending event adds none.
            if (!PointerEvents.endsGesture(p)) {
                for (point in p.historical ?: emptyList()) {
                    a.addPoint(point.uptimeMillis, IntSize.x(point.position))
                    c.addPoint(point.uptimeMillis, IntSize.y(point.position))
                }
                val n = p.position
                a.addPoint(b, IntSize.x(n))
                c.addPoint(b, IntSize.y(n))
            }
            // An ending event more than 40 ms after the previous one clears the samples: with the
            // last event at 1000, an up at 1050 clears them and an up at 1030 keeps them.
            if (PointerEvents.endsGesture(p) && b - history.lastEventTime > 40L) {
                a.samples.fill(null)
                a.index = 0
                c.samples.fill(null)
                c.index = 0
                history.lastEventTime = 0L
            }
            history.lastEventTime = b
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseResponse(code: Int, s: String?): IntValueBase {
            // 200 and 408 give fixed values without parsing; 400, 413 and 429 parse the body as
            // JSON, and a JSONException propagates to the caller.
            val json = if (code == 200) PrimaryValue(1) else if (code == 400) JSONObject(s).run {
                BadRequestResponse(this)
            } else if (code == 413) JSONObject(s).run {
                SuccessResponse(this)
            } else if (code == 429) JSONObject(s).run {
                RateLimitedResponse(this)
            } else if (code == 408) SecondaryValue(3) else {
                // Any other code: a null or empty body gives an empty object, and a body that is
                // not JSON is kept as text under "error".
                var json = JSONObject()
                if (!s.isNullOrEmpty()) {
                    try {
                        json = JSONObject(s)
                    } catch (e: Exception) {
                        json.put("error", s)
                    }
                }
                ErrorResponse(json)
            }
            return json
        }

        @JvmStatic
        fun dot(a: FloatArray, b: FloatArray): Float {
            var result = 0f
            // Runs over a's length, so b must be at least as long.
            for (i in a.indices) {
                result += a[i] * b[i]
            }
            return result
        }

        /** 最小二乘拟合多项式（用数值稳定的正交基方法）。 */
        @JvmStatic
        fun solveLeastSquares(xs: FloatArray, ys: FloatArray, count: Int, result: FloatArray) = when {
            count == 0 -> AdhdNavigation.failArgument("At least one point must be provided")
            else -> {
                // One point fits a constant, two a line, and three or more a parabola; result
                // needs degree + 1 slots.
                val degree = min(2, count - 1)
                val basis = Array(degree + 1) { FloatArray(count) }
                // 构造多项式基函数
                for (j in 0 until count) {
                    basis[0][j] = 1f
                    for (k in 1 .. degree) {
                        basis[k][j] = basis[k - 1][j] * xs[j]
                    }
                }
                val orth = Array(degree + 1) { FloatArray(count) }
                val upper = Array(degree + 1) { FloatArray(degree + 1) }

                // Gram-Schmidt 正交化
                for (k in 0..degree) {
                    System.arraycopy(basis[k], 0, orth[k], 0, count)
                    for (j in 0 until k) {
                        val scale = dot(orth[k], orth[j])
                        for (m in 0 until count) orth[k][m] -= scale * orth[j][m]
                    }
                    var norm2 = sqrt(dot(orth[k], orth[k]))
                    // The 1e-6 floor keeps the division finite when a column is dependent, such as
                    // with duplicate x values.
                    val norm = if (norm2 < 1e-6f) 1e-6f else norm2
                    val norm3 = 1 / norm
                    for (m in 0 until count) orth[k][m] *= norm3
                    val row = upper[k]
                    for (n in 0..degree) row[n] = if (n < k) 0f else dot(orth[k], basis[n])
                }
                // 反求系数
                for (j in degree downTo 0) {
                    // Back substitution runs from the top coefficient down; with one point (x, y)
                    // the factor is 1, so result[0] becomes y.
                    var c = dot(orth[j], ys)
                    val row = upper[j]
                    for (m in degree downTo j + 1) {
                        c -= row[m] * result[m]
                    }
                    result[j] = c / row[j]
                }
            }
        }

        /** 复制 extras，并在其中登记创建回调。 */
        @JvmStatic
        fun withCreationCallback(source: BaseExtras, callback: (Any?) -> Any?): Extras {
            val extras = Extras(source).apply {
                // The copied source entries come first, then the callback, wrapped in a forwarding
                // lambda, goes under the creation key.
                this@apply[ViewModelFactory.CREATION_CALLBACK_KEY] = { value: Any? -> callback(value) }
            }
            return extras
        }
    }
}
