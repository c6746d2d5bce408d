package app.user

/**
 * name may be null, and avatar is an Int, and equality compares both.
 */
data class User(
    val name: String?,
    val avatar: Int,
)
