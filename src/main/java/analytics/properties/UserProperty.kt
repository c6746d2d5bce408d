/*
 * Pairs a property name with its string value; neither may be null.
 */
package analytics.properties

data class UserProperty(
    val name: String,
    val value: String
)
