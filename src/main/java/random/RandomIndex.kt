package random

import kotlin.random.Random

/**
 * The random source of the statistics page's comparison figures.
 */
object RandomIndex {
    val random: Random = Random.Default

    /** The same source, as Just Sort It's level generator asks for it. */
    fun instance(): Random = random
}
