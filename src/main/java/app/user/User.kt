/*
 * User profile with an optional name and an integer image value.
 */
package app.user

data class UserProfile(
    val name: String?,
    val image: Int,
)
