/*
 * Wraps one of two composable screens as a stored lambda, keeping its arguments in shared untyped
 * fields until invoke draws it. Both constructors fill the same fields, and kind decides how
 * invoke casts them back: the archetype constructor always sets kind 2, while the reset
 * constructor takes its kind from the caller.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import errors.ErrorInfo
import composables.ScreenComposables
import app.navgraph.TutorialNavAction
import com.norririx.selbevex.archetype.Archetype

class ScreenContent: @Composable () -> Unit {

    /**
     * Stores onClose in onCloseError, onRetry in error and onLeaveFeedback in onBack, so invoke
     * hands them back to ReportScreen in that order.
     */
    constructor(
        primary: Archetype,
        secondary: Pair<*, *>,
        onClose: TutorialNavAction,
        onRetry: TutorialNavAction,
        onLeaveFeedback: () -> Unit,
        enabled: Boolean,
        changedBits: Int
    ) {
        this.kind = 2
        this.first = primary
        this.onBack = onLeaveFeedback
        this.second = secondary
        this.onCloseError = onClose
        this.error = onRetry
        this.enabled = enabled
        this.changedBits = changedBits
    }

    /**
     * Kind must be 0 or 1 here, since any other value makes invoke cast these callbacks as
     * archetype dialog arguments.
     */
    constructor(
        onReset: (Map<String, String>) -> Unit,
        onBack: () -> Unit,
        onLogin: () -> Unit,
        onCloseError: () -> Unit,
        error: ErrorInfo?,
        enabled: Boolean,
        changedBits: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = onReset
        this.onBack = onBack
        this.second = onLogin
        this.onCloseError = onCloseError
        this.error = error
        this.enabled = enabled
        this.changedBits = changedBits
    }

    /**
     * These fields are Any? because each holds a different type per kind, and only the constructor
     * used fixes that type.
     */
    private var first: Any? = null
    private var onCloseError: Any? = null
    private var second: Any? = null
    private var changedBits: Int
    private var error: Any? = null
    private var kind: Int
    private var onBack: () -> Unit
    private var enabled: Boolean
    // kinds 0 and 1 draw the reset password screen, any other kind the archetype dialog
    @Composable
    override operator fun invoke() {
        // Both reset kinds pass identical arguments, so they draw the same sheet.
        if(kind == 0) drawResultSheet(first as (Map<String, String>) -> Unit, onBack, second as () -> Unit, onCloseError as () -> Unit, error as ErrorInfo?, enabled) else if(kind == 1) drawResultSheet(first as (Map<String, String>) -> Unit, onBack, second as () -> Unit, onCloseError as () -> Unit, error as ErrorInfo?, enabled) else ScreenComposables.ReportScreen(first as Archetype, second as Pair<Archetype, Archetype>, onCloseError as TutorialNavAction, error as TutorialNavAction, onBack, enabled)
    }
}
