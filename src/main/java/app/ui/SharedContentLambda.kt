/*
 * Holds every argument of a SummaryScreen call so the composer can run that call again with a new
 * composer; both caseIndex branches make exactly the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.motion.SummaryData
import app.ui.motion.SummaryScreen

/**
 * Повторно вызывает SummaryScreen с сохранёнными аргументами и обновлёнными флагами изменений.
 */
class SharedContentLambda(private val summary: SummaryData?, private val onContinueClick: () -> Unit, private val sharedTransitionScope: SharedTransitionScope, private val animatedVisibilityScope: AnimatedVisibilityScope, private val changed: Int, private val caseIndex: Int) :
 Function2<Composer, Int, Unit> {
    /**
     * st is ignored; the stored changed flags get their lowest bit set with or 1 and go through
     * updateChangedFlags before being passed on.
     */
    override operator fun invoke(composer: Composer, st: Int) {
        when (caseIndex) {
            0 -> SummaryScreen(summary, onContinueClick, sharedTransitionScope, animatedVisibilityScope, composer, updateChangedFlags(changed or 1))
            else -> SummaryScreen(summary, onContinueClick, sharedTransitionScope, animatedVisibilityScope, composer, updateChangedFlags(changed or 1))
        }
    }



}
