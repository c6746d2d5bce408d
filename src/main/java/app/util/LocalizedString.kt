package app.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The text of a string resource in the given locale, whatever the device language; used to
 * store answers in one language.
 */
fun getLocalizedString(context: Context, resId: Int, locale: Locale): String {
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    return context.createConfigurationContext(configuration).getString(resId)
}
