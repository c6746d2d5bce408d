package app.game.ui2

/**
 * Вынесенный лямбда-класс для пустого (no-op) обработчика позиции.
 *
 * Все аргументы игнорируются.
 */
class NoOpPositionLambda : Function2<Int, LayoutCoordinate, Unit> {
    /**
     * Every position report is discarded and nothing is recorded.
     */
    override fun invoke(index: Int, coordinate: LayoutCoordinate) {
        // Пустой обработчик: ничего не делаем.
    }
}
