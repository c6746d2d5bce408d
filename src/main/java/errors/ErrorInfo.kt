package errors

/**
 * An error shown to the user: a text (usually an exception message) and/or a string resource id.
 */
data class ErrorInfo(
    val title: String? = null,
    val message: Int? = null,
)
