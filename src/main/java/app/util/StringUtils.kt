package app.util

/** Joins the parts into one string. */
object StringUtils {
    fun concat(vararg parts: String): String = parts.joinToString("")
}
