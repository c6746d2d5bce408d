package app.torneza

import app.compose.screen.showDefaultIcon
import app.compose.screen.showPlaceholderIcon
import app.result.PuzzleLayout
import app.result.PuzzleQuestion
import app.result.SizedPuzzleQuestion
import app.ui3.BoardGrid
import app.ui3.BoardLayout

val questionContent: L8.c_2 = QuestionRenderer(0)
val animatedVisibilityContent: L8.c_2 = QuestionRenderer(1)
val animatedVisibilityFallback: L8.c_2 = QuestionRenderer(2)

/**
 * kind picks the body: 0 draws the question, 1 the default icon, and any other value the
 * placeholder icon.
 */
class QuestionRenderer(private val kind: Int) : L8.c_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 requires p1 to be a PuzzleLayout; any other type throws
                // ClassCastException.
                val config = p1 as PuzzleLayout
                val composer = p2 as R.m_2
                // Each question kind is drawn inside its own replaceable group
                if (config is SizedPuzzleQuestion) {
                    // SizedPuzzleQuestion is tested first, so it wins even if it also matches a
                    // later check.
                    val group = composer as R.q_2
                    group.U(189462057)
                    BoardLayout(config, group, 8)
                    group.q(false)
                } else if (config is PuzzleQuestion) {
                    val group = composer as R.q_2
                    group.U(189464396)
                    BoardGrid(config, group, 8)
                    group.q(false)
                } else {
                    // Unknown layouts still open and close a group, so every branch leaves the
                    // composer balanced.
                    val group = composer as R.q_2
                    group.U(1578483511)
                    group.q(false)
                }
            }
            // Only the composer in p2 is used here; p1 and p3 are ignored.
            1 -> showDefaultIcon(2131821068, 0, 0, p2 as R.m_2)
            else -> showPlaceholderIcon(p2 as R.m_2, 0)
        }
        return Unit
    }
}
