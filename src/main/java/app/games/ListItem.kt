package app.games

/**
 * One card of the games or tests list. A shown game has titleRes; a coming-soon entry has only
 * the name from remote config.
 */
data class ListItem(
    val id: String,
    val titleRes: Int? = null,
    val name: String? = null,
    val landingImage: String?,
    val subtitleRes: Int?,
    val categoryRes: Int?,
    val comingSoon: Boolean,
    val premium: Boolean,
    val position: Int,
)
