package locale

import java.util.Locale

// Languages the app's texts come in.
private val supportedLanguages = setOf("en")

/** The device locale when the app speaks its language, else English, so dates match the texts. */
fun getSupportedLocale(): Locale {
    val locale = Locale.getDefault()
    return if (locale.language in supportedLanguages) locale else Locale.ENGLISH
}
