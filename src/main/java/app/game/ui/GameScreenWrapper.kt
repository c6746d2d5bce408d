/*
 * Adapts two composables to a (Composer, Int) function: kind 1 calls NumberPad and kind 0 calls
 * ArchetypeScreens.showChoiceButtons. Because payload and onAction have different types for each
 * target, they are stored untyped and cast back inside invoke.
 */
package app.game.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.compose.screen.ArchetypeScreens
import app.compose.screen.NumberPad

/**
 * Two-in-One Wrapper: NumberPad and ChoiceButtons
 * Combines both components into a single wrapper, switching on [kind].
 */
class GameScreenWrapper private constructor(
    val kind: Int,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val onPrimary: Function0<Unit>,
    val onSecondary: Function0<Unit>,
    val flags: Int,
    val payload: Any?,
    val onAction: Function<*>,
) : Function2<Composer, Int, Unit> {
    /**
     * Sets kind 1 and takes a Modifier payload and a one-argument onAction, which are the types
     * the NumberPad branch casts to.
     */
    constructor(
        payload: Modifier,
        isEnabled: Boolean,
        isVisible: Boolean,
        onAction: Function1<Any?, Unit>,
        onPrimary: Function0<Unit>,
        onSecondary: Function0<Unit>,
        flags: Int,
    ) : this(1, isEnabled, isVisible, onPrimary, onSecondary, flags, payload, onAction)

    /**
     * Sets kind 0 and takes two no-argument callbacks as payload and onAction, which are the types
     * the choice-button branch casts to.
     */
    constructor(
        isEnabled: Boolean,
        isVisible: Boolean,
        onPrimary: Function0<Unit>,
        onSecondary: Function0<Unit>,
        payload: Function0<Unit>,
        onAction: Function0<Unit>,
        flags: Int,
    ) : this(0, isEnabled, isVisible, onPrimary, onSecondary, flags, payload, onAction)

    /**
     * The casts hold because the primary constructor is private, so kind is only ever set together
     * with the matching argument types by the two constructors above.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        if (this.kind == 0) {
            ArchetypeScreens.showChoiceButtons(
                this.isEnabled,
                this.isVisible,
                this.onPrimary,
                this.onSecondary,
                this.payload as Function0<Unit>,
                this.onAction as Function0<Unit>
            )
        } else {
            NumberPad(
                this.payload as Modifier,
                this.isEnabled,
                this.isVisible,
                this.onAction as Function1<Any?, Unit>,
                this.onPrimary,
                this.onSecondary
            )
        }
    }
}
