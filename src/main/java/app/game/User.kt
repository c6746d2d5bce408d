/*
 * Holds a user's id, optional name, avatar number and world rank.
 */
package app.game

data class User(
    val uid: String,
    val name: String?,
    val avatar: Int,
    val worldRank: Int,
)
