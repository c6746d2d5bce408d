@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.screens2

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.ColorPalette
import androidx.compose.runtime.remember
import app.login2.LoginUiState
import app.login3.EventDispatcher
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

    // Adds the item only if it is not present yet; creates the list when none is given
    fun addUnique(item: Any?, acc: ArrayList<Any?>?): ArrayList<Any?> {
        // When acc is given it is mutated in place and the same instance is returned.
        val list = acc ?: ArrayList()
        // contains uses equals and is a linear scan; a null item is added at most once.
        if (!list.contains(item)) list.add(item)
        return list
    }

    // The app's view-model factory, which the activity holds, for a destination's view model; the
    // owner's own factory when the activity has none.
    fun createHiltViewModel(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        var context = composer.consume(LocalContext)
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return (context as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    }

    @Composable
    fun CenteredActionText(onClick: () -> Unit) {
        Text(
            text = stringResource(2131821078),
            modifier = Modifier.wrapContentSize().padding(16.dp).clickable { onClick() },
            color = ColorPalette.actionText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
    }

    @Composable
    fun HighlightedMessage() {
        val term = stringResource(2131821288)
        val message = stringResource(2131820768, term)
        val typography = MaterialTheme.typography
        val annotated = buildAnnotatedString {
            append(message)
            // The span and the annotation start at the first occurrence of the term in the
            // formatted message. For example, a 5-character term at index 10 gives the range 10 to
            // 16.
            val start = message.indexOf(term)
            // The span also covers the character right after the term.
            val end = term.length + start + 1
            addStyle(
                SpanStyle(
                    color = ColorPalette.highlight,
                    fontSize = typography.labelLarge.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontStyle = typography.labelLarge.fontStyle
                ),
                start,
                end
            )
            // The tag and the value are both the term itself, so the range can be looked up by the
            // term string.
            addStringAnnotation(tag = term, annotation = term, start = start, end = end)
        }
        Text(
            text = annotated,
            style = typography.labelLarge.copy(color = ColorPalette.bodyText)
        )
    }

    @Composable
    fun VerticalLazyList(
        modifier: Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
    ) {
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

    @Composable
    fun HorizontalLazyList(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
    ) {
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

    @Composable
    fun UiStateScreen(
        uiState: LoginUiState,
        onEvent: (Any?) -> Unit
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

    // The log-in form (its decompiled form, loginForm, stays in CalculatorScreens.unbuilt.kt): the
    // forgot-password link, then the way to sign up instead.
    @Composable
    fun LoginForm(
        onForgetPass: () -> Unit,
        onLogin: (String, String) -> Unit,
        onSignUp: () -> Unit,
        onBack: () -> Unit,
        onCloseError: () -> Unit,
        error: ErrorInfo?
    ) {
        drawInputForm(
            onBack, { email, password -> onLogin(email as String, password as String) }, onForgetPass, onCloseError, error,
            titleRes = R.string.login_title, buttonRes = R.string.login_button, linkRes = R.string.forgot_password,
            onSecondLinkClick = onSignUp,
        )
    }

    /**
     * The re-authentication screen: the account's email and password are asked again before the
     * account is deleted.
     */
    @Composable
    fun drawGameScreen(uiState: ReauthenticateUiState, onEvent: (Any?) -> Unit) {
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

fun walkToRootView(connection: InputConnection?, editorInfo: EditorInfo, view: TextView) {
    if (connection != null && editorInfo.hintText == null) {
        var parent = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

fun highlightText(full: AnnotatedString, highlight: String, highlightColor: Color, isEmphasized: Boolean): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(full)

    // Only the first occurrence gets the style. With "Score 42" and "42", the range runs from 6 up
    // to, but not including, 8.
    val startIndex = full.indexOf(highlight)
    val endIndex = highlight.length + startIndex

    val style = SpanStyle(color = highlightColor)

    builder.addStyle(
        if (isEmphasized) style.copy(fontWeight = FontWeight.Black) else style,
        startIndex,
        endIndex
    )

    return builder.toAnnotatedString()
}

fun highlightText(full: String, highlight: String, highlightColor: Color, emphasize: Boolean): AnnotatedString =
    highlightText(AnnotatedString(full), highlight, highlightColor, emphasize)
