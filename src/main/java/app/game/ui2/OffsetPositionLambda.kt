package app.game.ui2

import androidx.compose.runtime.MutableIntState

/**
 * Вынесенный лямбда-класс для смещения координат LayoutCoordinate.
 *
 * К позиции по Y прибавляется текущее значение [captured3], после чего
 * координата передаётся в callback вместе с [captured2].
 *
 * [captured] – callback onPositioned, [captured2] – индекс, [captured3] – смещение по Y.
 */
class OffsetPositionLambda(
    val captured: (Int, LayoutCoordinate) -> Unit,
    val captured2: Int,
    val captured3: MutableIntState
) : Function1<LayoutCoordinate, Unit> {

    override fun invoke(coordinate: LayoutCoordinate) {
        val currentPos = coordinate.position
        // intValue is read when the callback fires, not at construction, so the latest shift
        // applies. For example, y 40 with a state of 100 gives 140; x and size stay unchanged.
        val y = currentPos.y + captured3.intValue
        val newPos = currentPos.copy(y = y)
        captured.invoke(
            captured2,
            LayoutCoordinate(newPos, coordinate.size)
        )
    }
}
