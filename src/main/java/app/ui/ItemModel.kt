package app.ui

import androidx.compose.ui.graphics.Color

/**
 * Модель элемента: текст, иконка, цвет и строка усиления.
 */
data class ItemModel(val text: Int, val icon: Int, val color: Color, val boost: String)
