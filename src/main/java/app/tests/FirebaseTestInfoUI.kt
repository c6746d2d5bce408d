/*
 * Holds one test's stored result; loadTests builds one for each test that has stored info.
 */
package app.tests

data class FirebaseTestInfoUI(
    val productId: String,
    val score: Long,
    val timestamp: Long,
    val remainTime: Int,
    val additionalData: String,
    val liked: Boolean?,
)
