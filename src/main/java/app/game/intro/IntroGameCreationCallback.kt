package app.game.intro

import app.game.dots.SoldeTecGame
import app.games2.MatchTheFlagGame
import app.numorder.NumOrderGameEntry
import com.norririx.selbevex.game.intro.IntroGameViewModel

/**
 * Creation callback of a game intro's view model (hiltViewModel's creationCallback): builds it for
 * the game that kind names (17 Match the Flag, 22 Num Order, any other Dot Weave).
 */
class IntroGameCreationCallback(private val kind: Int) : (IntroGameViewModel.Factory) -> IntroGameViewModel {
    override fun invoke(factory: IntroGameViewModel.Factory): IntroGameViewModel = when (kind) {
        17 -> factory.create(MatchTheFlagGame.id)
        22 -> factory.create(NumOrderGameEntry.id)
        else -> factory.create(SoldeTecGame.id)
    }
}
