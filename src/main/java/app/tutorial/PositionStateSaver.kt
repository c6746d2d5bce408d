package app.tutorial

import A0.w_2
import app.garbetix.tutorial.cache as garbeTixTutorialCache
import app.numorder.tutorial.cache as numOrderTutorialCache
import matchflag.tutorial.ui.MatchFlagTutorialScreen
import settings.TutorialScreen

class PositionStateSaver(
    private val position: Pair<*, *>,
    private val kind: Int
) : Function1<w_2, Unit> {
    override fun invoke(coordinates: w_2) {
        // kind picks the cache: 0 positionCache, 1 the twin-hunt cache, 2 TutorialScreen.cache, 3
        // MatchFlagTutorialScreen.cache, anything else the num-order cache. Each put replaces an
        // earlier entry for the same position.
        when (kind) {
            0 -> {
                val size = X0.j(coordinates.m())
                val intSize = j0.c_2(coordinates.Q(0L))
                positionCache.put(position, Pair(size, intSize))
            }
            1 -> {
                val size = X0.j(coordinates.m())
                val intSize = j0.c_2(coordinates.Q(0L))
                garbeTixTutorialCache.put(position, Pair(size, intSize))
            }
            2 -> {
                val size = X0.j(coordinates.m())
                val intSize = j0.c_2(coordinates.Q(0L))
                TutorialScreen.cache.put(position, Pair(size, intSize))
            }
            3 -> {
                val size = X0.j(coordinates.m())
                val intSize = j0.c_2(coordinates.Q(0L))
                MatchFlagTutorialScreen.cache.put(position, Pair(size, intSize))
            }
            else -> {
                val size = X0.j(coordinates.m())
                val intSize = j0.c_2(coordinates.Q(0L))
                numOrderTutorialCache.put(position, Pair(size, intSize))
            }
        }
    }
}
