package app.game.ui2

/**
 * Вынесенный лямбда-класс, который записывает координаты элемента в MutableMap.
 *
 * Вызывает внешний callback onPositioned и сразу кеширует координаты
 * в переданном map.
 *
 * [captured] – callback onPositioned, [captured2] – mutable-map координат.
 */
class CoordinatesRecordLambda(
    val captured: (Int, LayoutCoordinate) -> Unit,
    val captured2: MutableMap<Int, LayoutCoordinate>
) : Function2<Int, LayoutCoordinate, Unit> {

    override fun invoke(index: Int, coordinate: LayoutCoordinate) {
        // The callback runs before the map write, so during it the map still holds this index's
        // previous coordinate. A repeated index overwrites it.
        captured.invoke(index, coordinate)
        captured2[index] = coordinate
    }
}
