/*
 * Snapshot of screen data: the image source, texts, features, best score, and level progress with
 * an endless flag.
 */
package app.compose.screens

data class UiDescription(
  val imageUrl: String?,
  val imageRes: Int,
  val title: String,
  val description: String,
  val features: List<Feature>,
  val highestScore: Long,
  val actionButtonText: Int,
  val currentLevel: Int,
  val levelsCount: Int,
  val endless: Boolean
)
