@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.screens2

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.auth.events.TextClickChecker
import app.auth2.TextActionButton
import app.compose.runComposable
import app.compose.runComposableValue
import app.compose.screen.ArchetypeScreens
import app.compose.screen.ClosableDialog
import app.flow.dispatch.ViewModelEventAdapter
import app.login.LoginActionHandler
import app.login2.LoginUiState
import app.login3.EventDispatcher
import app.products.ClickCallbackAction
import app.theme.ColorPalette
import app.ui.components.StatCards
import com.norririx.selbevex.R
import components.LoadingOverlay
import errors.ErrorInfo
import loginui.LoginEvent
import reauthstate.ReauthenticateUiState
import reauthui.ReauthenticateEvent
import screens.drawInputForm

/*
 * Screen composables: a clickable spacer, the sign-in form, the prompt text with a tappable link
 * and a gradient banner.
 */
object CalculatorScreens {

    /**
     * Keeps two text states and two Boolean states local to the form, and the submit lambda hands
     * the two strings to onSubmit. Parameter groups are onSecondaryAction in bits 1-3, onSubmit
     * 4-6, onPromptClick 7-9, onIconClick 10-12, onDismissError 13-15 and errorInfo 16-18.
     */
    fun loginForm(
        onSecondaryAction: () -> Unit,
        onSubmit: (String, String) -> Unit,
        onPromptClick: () -> Unit,
        onIconClick: () -> Unit,
        onDismissError: () -> Unit,
        errorInfo: ErrorInfo?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-378428776)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.changedInstance(onSecondaryAction)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onSubmit)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onPromptClick)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onIconClick)) 2048 else 1024
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onDismissError)) 16384 else 8192
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or if (composerImpl.changed(errorInfo)) 131072 else 65536
        }
        // Each of the six parameters has a 3-bit group. The checks above put 2, 16, 128, 1024,
        // 8192 or 65536 in a group when h or f returns false. If all six hold that value and no
        // other masked bit is set, dirty and 0x5b6db equals exactly 74898
        // (2+16+128+1024+8192+65536). Only then, and only with B() also true, is O() called
        // instead of building the form.
        if ((dirty and 0x5b6db) == 74898 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Each of the four states is created only when the slot read back is the sentinel
            // Composer.Empty, and it is then stored with e0. Later passes therefore reuse the same object
            // and its current value. The two strings start empty and the two Booleans start false.
            composerImpl.startReplaceGroup(-1439241544)
            var cached1 = composerImpl.rememberedValue()
            val empty = Composer.Empty
            val policy = structuralEqualityPolicy<Any?>()
            if (cached1 === empty) {
                cached1 = mutableStateOf("", policy)
                composerImpl.updateRememberedValue(cached1)
            }
            val mutableState = cached1 as MutableState<String>
            var cached2 = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1439239976); rememberedValue() }
            if (cached2 === empty) {
                cached2 = mutableStateOf("", policy)
                composerImpl.updateRememberedValue(cached2)
            }
            val mutableState2 = cached2 as MutableState<String>
            var cached3 = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1439238277); rememberedValue() }
            if (cached3 === empty) {
                cached3 = mutableStateOf(false, policy)
                composerImpl.updateRememberedValue(cached3)
            }
            val mutableState3 = cached3 as MutableState<Boolean>
            var cached4 = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1439236517); rememberedValue() }
            if (cached4 === empty) {
                cached4 = mutableStateOf(false, policy)
                composerImpl.updateRememberedValue(cached4)
            }
            val mutableState4 = cached4 as MutableState<Boolean>
            composerImpl.endReplaceGroup()
            val modifierCompanion = Modifier
            val boxModifier = modifierCompanion.fillMaxSize().statusBarsPadding().navigationBarsPadding()
            val topStart = Alignment.TopStart
            val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(boxModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written when O is true or when the value read back differs from hash;
            // otherwise the write is skipped. Every node below repeats this pattern.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                composerImpl.run { updateRememberedValue(hash); apply(hash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            val boxScope = BoxScopeInstance
            val columnModifier = modifierCompanion.wrapContentHeight()
                .verticalScroll(runComposableValue(composerImpl) { rememberScrollState() })
                .imePadding()
            val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally) }
            val columnHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnMaterialized = composerImpl.materialize(columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                composerImpl.run { updateRememberedValue(columnHash); apply(columnHash, setHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
            runComposable(composerImpl) { Spacer(modifierCompanion.height(36f.dp)) }
            runComposable(composerImpl) {
                Image(painterResource(2131165727), null, modifierCompanion.padding(bottom = 50f.dp))
            }
            runComposable(composerImpl) { StatCards.header(stringResource(2131822123)) }
            val spacing = 16f
            runComposable(composerImpl) { Spacer(modifierCompanion.height(spacing.dp)) }
            runComposable(composerImpl) { ArchetypeScreens.loginFields(mutableState, mutableState2, mutableState3, mutableState4) }
            val bottomPadding = 24f
            runComposable(composerImpl) { Spacer(modifierCompanion.height(bottomPadding.dp)) }
            val buttonModifier = modifierCompanion.fillMaxWidth().padding(horizontal = spacing.dp)
            // Submit is enabled only when both Boolean states are false and both strings are
            // non-empty. An empty first or second field disables the button.
            val canSubmit = !(mutableState3.value as Boolean) && !(mutableState4.value as Boolean) &&
                (mutableState.value as CharSequence).length > 0 && (mutableState2.value as CharSequence).length > 0
            val buttonText = runComposableValue(composerImpl) { stringResource(2131821412) }
            composerImpl.startReplaceGroup(465760543)
            // The submit lambda captures onSubmit and both text states. It is rebuilt only when
            // the onSubmit group equals 32; otherwise the stored one is reused.
            val submitChanged = (dirty and 0x70) == 32
            var cachedSubmit = composerImpl.rememberedValue()
            if (submitChanged || cachedSubmit === empty) {
                cachedSubmit = LoginActionHandler(onSubmit, mutableState, mutableState2, 0)
                composerImpl.updateRememberedValue(cachedSubmit)
            }
            val submitAction = cachedSubmit as () -> Unit
            composerImpl.endReplaceGroup()
            runComposable(composerImpl) { TextActionButton(buttonModifier, buttonText, enabled = canSubmit, onClick = submitAction) }
            // Only the onSecondaryAction group (bits 1-3) is forwarded to secondaryAction.
            app.ui.screens2.actionButton(onSecondaryAction, composerImpl, dirty and 0xe)
            // This q(true) closes the column node. The icon and prompt below are therefore
            // siblings of the column inside the outer box, which is why they can use boxScope
            // alignment. Each Y must stay paired with exactly one later q(true), or nodes end up
            // under the wrong parent.
            composerImpl.endNode()
            val iconPainter = runComposableValue(composerImpl) { painterResource(2131166151) }
            val iconModifier = modifierCompanion.fillMaxWidth().padding(12f.dp, 20f.dp).clip(CircleShape)
            composerImpl.startReplaceGroup(-1801694460)
            // Same rule for onIconClick: the lambda is rebuilt only when its group equals 2048.
            val iconChanged = (dirty and 0x1c00) == 2048
            var cachedIcon = composerImpl.rememberedValue()
            if (iconChanged || cachedIcon === empty) {
                cachedIcon = ClickCallbackAction(onIconClick, 3)
                composerImpl.updateRememberedValue(cachedIcon)
            }
            val iconAction = cachedIcon as () -> Unit
            composerImpl.endReplaceGroup()
            runComposable(composerImpl) { Image(iconPainter, null, iconModifier.clickable(onClick = iconAction)) }
            val promptModifier = with(boxScope) { modifierCompanion.align(Alignment.BottomEnd) }.padding(bottom = bottomPadding.dp)
            val promptPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val promptHash = composerImpl.compoundKeyHash
            val promptLocalMap = composerImpl.currentCompositionLocalMap
            val promptMaterialized = composerImpl.materialize(promptModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(promptPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(promptLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != promptHash) {
                composerImpl.run { updateRememberedValue(promptHash); apply(promptHash, setHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(promptMaterialized, setModifier)
            composerImpl.startReplaceGroup(465777317)
            // Same rule for onPromptClick: the lambda is rebuilt only when its group equals 256.
            val promptChanged = (dirty and 0x380) == 256
            var cachedPrompt = composerImpl.rememberedValue()
            if (promptChanged || cachedPrompt === empty) {
                cachedPrompt = ClickCallbackAction(onPromptClick, 4)
                composerImpl.updateRememberedValue(cachedPrompt)
            }
            val promptAction = cachedPrompt as () -> Unit
            composerImpl.endReplaceGroup()
            clickableText(promptAction, composerImpl, 0)
            composerImpl.endNode()
            composerImpl.startReplaceGroup(-1801688684)
            // A null errorInfo shows no dialog, but the surrounding U/q(false) group is still
            // opened and closed.
            if (errorInfo != null) {
                runComposable(composerImpl) {
                    ClosableDialog(modifierCompanion.fillMaxWidth().padding(spacing.dp), errorInfo.title, errorInfo.message, onDismissError)
                }
            }
            composerImpl.endReplaceGroup()
            // The q(false) before this line ends the group around the error dialog, and this
            // q(true) closes the outer box.
            composerImpl.endNode()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> loginForm(onSecondaryAction, onSubmit, onPromptClick, onIconClick, onDismissError, errorInfo, c, updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Inserts linkText into the formatted prompt, styles and annotates the linkText range, and
     * passes the text a handler built from annotated, linkText and onLinkClick.
     */
    fun clickableText(onLinkClick: () -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer
        composerImpl.startRestartGroup(1098346378)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.changedInstance(onLinkClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The test passes only when bit 1 is set and bits 0 and 3 are clear, for example dirty = 2
        // after h returned false. A value of 4 fails it.
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val linkText = runComposableValue(composerImpl) { stringResource(2131821972) }
            val formatArgs = arrayOf<Any>(linkText)
            val fullText = runComposableValue(composerImpl) { stringResource(2131820993, *formatArgs) }
            val builder = AnnotatedString.Builder()
            builder.append(fullText)
            // If linkText does not occur in fullText, start is -1 and end is linkText.length - 1,
            // and both reach the span and annotation calls unchanged. For example, fullText "Read
            // our terms" with linkText "terms" gives start 9 and end 14.
            val start = fullText.indexOf(linkText)
            val end = linkText.length + start
            builder.addStyle(
                SpanStyle(color = ColorPalette.accent, textDecoration = TextDecoration.Underline),
                start, end
            )
            builder.addStringAnnotation(linkText, linkText, start, end)
            val annotated = builder.toAnnotatedString()
            val textModifier = Modifier.wrapContentHeight().padding(horizontal = 24f.dp)
            val textStyle = composerImpl.consume(LocalTypography).labelLarge.copy(
                color = ColorPalette.secondaryText, textAlign = TextAlign.Center
            )
            composerImpl.startReplaceGroup(1322849709)
            // The cached handler captures annotated, linkText and onLinkClick. It is rebuilt when
            // the onLinkClick group holds 4, or when f reports annotated or linkText as changed.
            val invalid = ((dirty and 0xe) == 4) or (composerImpl.changed(annotated) or composerImpl.changed(linkText))
            var cached = composerImpl.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = TextClickChecker(annotated, linkText, onLinkClick, 1)
                composerImpl.updateRememberedValue(cached)
            }
            val onClick = cached as (Int) -> Unit
            composerImpl.endReplaceGroup()
            runComposable(composerImpl) { ClickableText(annotated, textModifier, textStyle, onClick = onClick) }
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> clickableText(onLinkClick, c, updateChangedFlags(changed or 1)) }
        }
    }

    // Adds the item only if it is not present yet; creates the list when none is given
    fun addUnique(item: Any?, acc: ArrayList<Any?>?): ArrayList<Any?> {
        // When acc is given it is mutated in place and the same instance is returned.
        val list = acc ?: ArrayList()
        // contains uses equals and is a linear scan; a null item is added at most once.
        if (!list.contains(item)) list.add(item)
        return list
    }


    @Composable
    fun UiStateScreen(
        uiState: LoginUiState,
        onEvent: ViewModelEventAdapter
    ) {
        // Keyed on onEvent so the lambda stays the same object across recompositions and is rebuilt
        // only when the handler changes.
        val handleBack: () -> Unit = remember(onEvent) {
            {
                onEvent(LoginEvent.BackClicked)
            }
        }

        // The typed email and password go out together in one request.
        val handleSubmit: (String, String) -> Unit = remember(onEvent) {
            { email, password ->
                onEvent(LoginEvent.LoginRequest(email, password))
            }
        }

        val handleForgot: () -> Unit = remember(onEvent) {
            { onEvent(LoginEvent.ForgotPasswordClicked) }
        }

        val handleRegister: () -> Unit = remember(onEvent) {
            { onEvent(LoginEvent.SignUpClicked) }
        }

        val handleClear: () -> Unit = remember(onEvent) {
            { onEvent(LoginEvent.ErrorDismissed) }
        }

        LoginForm(
            onBack = handleBack,
            onLogin = handleSubmit,
            onForgetPass = handleForgot,
            onSignUp = handleRegister,
            onCloseError = handleClear,
            error = uiState.error
        )
        // Emitted after the form, so in a stacking parent it draws above it.
        LoadingOverlay(uiState.loading)
    }

    // The decompiled loginForm, called from composable code.
    @Composable
    fun LoginForm(
        onForgetPass: () -> Unit,
        onLogin: (String, String) -> Unit,
        onSignUp: () -> Unit,
        onBack: () -> Unit,
        onCloseError: () -> Unit,
        error: ErrorInfo?
    ) {
        loginForm(onForgetPass, onLogin, onSignUp, onBack, onCloseError, error, currentComposer, 0)
    }

    /**
     * The re-authentication screen: the account's email and password are asked again before the
     * account is deleted.
     */
    @Composable
    fun drawGameScreen(uiState: ReauthenticateUiState, onEvent: ViewModelEventAdapter) {
        val onBack = remember(onEvent) { EventDispatcher(onEvent, 0) }
        val onCloseError = remember(onEvent) { EventDispatcher(onEvent, 1) }
        val onForgot = remember(onEvent) { EventDispatcher(onEvent, 2) }
        drawInputForm(
            onBack,
            { email, password -> onEvent(ReauthenticateEvent.ReauthenticateRequest(email as String, password as String)) },
            onForgot,
            onCloseError,
            uiState.error,
            titleRes = R.string.reauthenticate_title,
            buttonRes = R.string.confirm,
            linkRes = 2131821078,
        )
        LoadingOverlay(uiState.loading)
    }

    // The app's view-model factory, which the activity holds, for a destination's view model; the
    // owner's own factory when the activity has none.
    fun createHiltViewModel(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        var context = composer.consume(LocalContext)
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return (context as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    }
}

/**
 * Removes only the first equal element, mutating the list in place. A list left empty comes back
 * as null, so callers can treat null and empty alike. A null list stays null.
 */
fun removeFromList(item: Any?, list: ArrayList<Any?>?): ArrayList<Any?>? {
    if (list != null) {
        list.remove(item)
        if (list.isEmpty()) return null
    }
    return list
}


// Packs two floats into one long, the first in the high 32 bits.
fun packFloats(x: Float, y: Float): Long {
    // The mask on y is needed because toLong sign-extends. Without it a negative y would fill the
    // high half and overwrite x. For x = 1.0f (0x3F800000) and y = -1.0f (0xBF800000) the result
    // is 0x3F800000BF800000. Raw bits keep NaN payloads unchanged.
    return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}

fun actionButton(onClick: () -> Unit, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(-39883592)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val text = runComposableValue(composerImpl) { stringResource(2131821078) }
        val textStyle = (composerImpl.consume(LocalTypography)).labelLarge
        val color = ColorPalette.linkColor
        val paddedModifier = Modifier.wrapContentHeight().padding(16f.dp)
        composerImpl.startReplaceGroup(1996528030)
        var rememberedValue = composerImpl.rememberedValue()
        // The click wrapper is rebuilt only when onClick's bits read 4, so an unchanged onClick
        // keeps the same clickable instance.
        if ((dirty and 0xe) == 4 || rememberedValue === Composer.Empty) {
            rememberedValue = ClickCallbackAction(onClick, 2)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val clickAction = rememberedValue as () -> Unit
        composerImpl.endReplaceGroup()
        runComposable(composerImpl) {
            Text(text, paddedModifier.clickable(onClick = clickAction), color, textAlign = TextAlign.Center, style = textStyle)
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> actionButton(onClick, c, updateChangedFlags(changed or 1)) }
    }
}
