package app.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.motion.NumbersScreenContent
import app.motion.TextButtonContent
import com.norririx.selbevex.R
import screen.PageCopy

// Unlock Code's screen parts, called by its first-commit pieces (app/motion: UnlockScreenContent,
// GameScreenWrapper, NumbersScreenContent, TextButtonContent).

/** The digits of the pad, three a row, 0 last. */
private val padDigits = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 0)

/** The task over the code: remember it while it shows, then enter it. */
@Composable
fun UnlockHeader(modifier: Modifier, showProgress: Boolean) {
    Text(
        stringResource(if (showProgress) R.string.unlock_code_remember else R.string.unlock_code_task),
        modifier = modifier.padding(vertical = 8.dp),
        color = Color.White,
        textAlign = TextAlign.Center,
    )
}

/** One digit of the code: the right digit while the code shows, else the digit entered, or "_". */
@Composable
fun LevelLabelCell(item: PageCopy, showProgress: Boolean) {
    Box(
        Modifier.padding(4.dp).size(40.dp).background(Color(0xFF546E7A), RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.Center,
    ) {
        val shown = if (showProgress) item.number else item.visibleNumber
        Text(shown?.toString() ?: "_", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    }
}

/** A hint picture, dimmed while it is not the chosen one. */
@Composable
fun showChoiceButtons(resId: Int, modifier: Modifier, selected: Boolean) {
    Image(painterResource(resId), null, modifier.padding(8.dp).alpha(if (selected) 1f else 0.4f))
}

/**
 * The number pad while the code is entered: the digits (onCheckMatch gets the digit), then Hint
 * (onGiveUp) and OK (onTapToPlace), OK only once every digit is entered.
 */
@Composable
fun NumberPad(
    modifier: Modifier,
    visible: Boolean,
    dismissEnabled: Boolean,
    onCheckMatch: (Any?) -> Unit,
    onGiveUp: () -> Unit,
    onTapToPlace: () -> Unit,
) {
    Column(modifier = modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        NumbersScreenContent(padDigits, Modifier.fillMaxWidth(), visible, false, false, false, onCheckMatch)()
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButtonContent(1, stringResource(R.string.game_hint), visible, Modifier.weight(1f), onGiveUp)()
            TextButtonContent(1, stringResource(R.string.unlock_code_ok), dismissEnabled, Modifier.weight(1f), onTapToPlace)()
        }
    }
}
