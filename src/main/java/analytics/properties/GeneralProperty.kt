/*
 * Carries optional user and product attributes; every field may be null.
 */
package analytics.properties

data class GeneralProperty(
    val email: String?,
    val age: Int?,
    val ageGroup: String?,
    val gender: Int?,
    val productId: String?,
    val isPremium: Boolean?,
    val platform: Int?
)
