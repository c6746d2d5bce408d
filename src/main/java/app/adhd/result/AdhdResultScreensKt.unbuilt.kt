package app.adhd.result

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

// Library code (androidx.activity's IntentSenderRequest lookup in a Bundle) merged into
// AdhdResultScreensKt; not built (README).

/**
 * On API 34 and up, the lookup goes through v1.d_2.a with f.b_2 as the class. Below that, the
 * untyped getter is used and the result is kept only if it is an f.b_2, so a missing key or a
 * value of another type returns null.
 */
fun getParcelableCompat(bundle: Bundle, s: String): Any? {
    return if (Build.VERSION.SDK_INT >= 34) {
        v1.d_2.a(bundle, s, f.b_2::class.java)
    } else {
        val parcelable = bundle.getParcelable<Parcelable>(s)
        if (f.b_2::class.java.isInstance(parcelable))
            parcelable
        else
            null
    }
}
