package chart

/**
 * Модель элемента диаграммы: значение, подпись и необязательный бейдж.
 */
data class ChartItem(
    val value: Float,
    val label: String,
    val badge: Badge? = null
)
