package uistate

/**
 * Состояние экрана: лучший результат, картинка и прогресс по уровням.
 */
data class UiState(

    val highestScore: Long,

    /**
     * Ресурс картинки.
     */
    val imageRes: Int,

    /**
     * Ссылка на картинку, может отсутствовать.
     */
    val imageUrl: String?,

    /**
     * Текущий уровень.
     */
    val currentLevel: Int,

    /**
     * Общее количество уровней.
     */
    val levelsCount: Int
)
