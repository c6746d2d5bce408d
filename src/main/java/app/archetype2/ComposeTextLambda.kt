/*
 * Replays one of three composables that take only an AnnotatedString, chosen by kind. Kinds 0 and
 * 1 select named targets, and any other value falls to the else branch. Each call passes bits,
 * with its lowest bit set, through d_2.X.
 */
package app.archetype2

import R.Composer
import R.d_2
import L0.AnnotatedString
import app.compose.screen.ArchetypeScreens
import app.screens2.StorageScreenKt
import app.adhd.result.AdhdResultScreensKt

// Recomposition callback; kind selects which composable is invoked again.
class ComposeTextLambda(
    val text: AnnotatedString,
    val bits: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {

            0 -> ArchetypeScreens.showText(
                text,
                p1,
                d_2.X(bits or 1)
            )

            1 -> StorageScreenKt.AnnotatedTextBlock(
                text,
                p1,
                d_2.X(bits or 1)
            )

            else -> AdhdResultScreensKt.AnnotatedText(
                text,
                p1,
                d_2.X(bits or 1)
            )
        }
    }
}
