/*
 * Holds one feature entry: an icon painter with a title and a description.
 */
package app.compose.screens

import androidx.compose.ui.graphics.painter.Painter

data class Feature(
  val icon: Painter,
  val title: String,
  val description: String
)
