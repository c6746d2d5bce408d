/*
 * Provides three composable content lambdas that differ only by kind. Kind 0 draws a question
 * layout, kind 1 shows the default icon with a fixed resource id, and any other kind shows the
 * placeholder icon. p2 is always cast to Composer and p3 is ignored. For kind 0, p1 must be a
 * PuzzleLayout.
 */
package app.torneza

import app.compose.screen.showDefaultIcon
import app.compose.screen.showPlaceholderIcon
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.result.EquationQuestion
import app.result.PuzzleLayout
import app.result.PuzzleQuestion
import app.ui3.BoardGrid
import app.ui3.BoardLayout

val questionContent: Function3<Any?, Any?, Any?, Any?> = QuestionRenderer(0)
val animatedVisibilityContent: Function3<Any?, Any?, Any?, Any?> = QuestionRenderer(1)
val animatedVisibilityFallback: Function3<Any?, Any?, Any?, Any?> = QuestionRenderer(2)

class QuestionRenderer(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val config = p1 as PuzzleLayout
                val composer = p2 as Composer
                // Each question kind is drawn inside its own replaceable group
                if (config is PuzzleQuestion) {
                    // PuzzleQuestion is tested first, so it wins even if it also matches a
                    // later check.
                    val group = composer
                    // Each branch uses its own group key, so the composer replaces the content
                    // when the question type changes.
                    group.startReplaceGroup(189462057)
                    runComposable(group) { BoardLayout(config) }
                    group.endReplaceGroup()
                } else if (config is EquationQuestion) {
                    val group = composer
                    group.startReplaceGroup(189464396)
                    runComposable(group) { BoardGrid(config) }
                    group.endReplaceGroup()
                } else {
                    // A layout of neither type still opens and closes an empty group, so the
                    // composer sees one group in every branch.
                    val group = composer
                    group.startReplaceGroup(1578483511)
                    group.endReplaceGroup()
                }
            }
            1 -> runComposable(p2 as Composer) { showDefaultIcon(2131821068) }
            else -> runComposable(p2 as Composer) { showPlaceholderIcon() }
        }
        return Unit
    }
}
