package app.adhd.result

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.adhd.result.BundleSizeHelper
import app.auth2.SharedTransitionSection
import app.auth2.TextActionButton
import app.billing.MultiOptionScreen
import app.billing.TrainingTimeScreen
import app.billing.painterRes
import app.compose.screen.AnimatedProgressBar
import app.compose.screen.ContentLayout
import app.compose.screen.GenderShortListScreen
import app.compose.screen.showQuestion
import app.compose.screen.showQuestionPrompt
import app.compose.screen.showSharedTransitionContent
import app.compose.screen.showSingleOptionQuestion
import app.feedback.BackIconHolder
import app.feedback2.FeedbackUiState
import app.onboarding.discover.DiscoverScreen
import app.onboarding.plan.FeedbackSection
import app.onboarding.screens.RangeAgeScreen
import app.onboarding.screens.TileOptionScreen
import app.onboarding.screens.drawSharedQuestion
import app.onboarding.state.UiState2
import app.ui.components.ProfileScreen
import app.ui.screens.AnimatedSharedScreen
import app.ui.screens2.BonusPanel
import app.ui.screens2.GenderPicker
import app.ui.screens2.SharedTransitionPanel
import app.ui.theme.ButtonColor
import app.ui.theme.ButtonDisabledColor
import app.ui.theme.ButtonDisabledTextColor
import app.ui.theme.IndicatorColor
import app.ui.theme.PrimaryColor
import app.ui.theme.RateUsBackground
import app.ui.theme.SecondaryTextColor
import app.ui3.AgeScreen
import app.ui3.QuestionCard
import app.ui3.getStringRes
import app.util.ShowMonthlyChart
import app.viewmodel.dispatch.EventDispatchAdapter
import app.survey.question.AgeQuestion
import app.survey.question.BrainActivityProfile
import app.survey.question.BrainZoneQuestion
import app.survey.question.CloudOptionQuestion
import app.survey.question.CompletePlanQuestion
import app.survey.question.CreatingPlanQuestion
import app.survey.question.DiscoverQuestion
import app.survey.question.EnterAgeQuestion
import app.survey.question.ForgivenessStatQuestion
import app.survey.question.GenderQuestion
import app.survey.question.GenderShortListQuestion
import app.survey.question.GenderVerticalListQuestion
import app.survey.question.IqLevelQuestion
import app.survey.question.MindGrowthQuestion
import app.survey.question.MultiOptionQuestion
import app.survey.question.PeopleQuestion
import app.survey.question.ReadyPlanQuestion
import app.survey.question.RecoveryQuestion
import app.survey.question.SingleLevelOptionQuestion
import app.survey.question.SingleOptionQuestion
import app.survey.question.SurveyQuestion
import app.survey.question.TileOptionQuestion
import app.survey.question.TrainBoostQuestion
import app.survey.question.TrainingTimeQuestion
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.Serializable

@Composable
fun showRateUs(uiState: FeedbackUiState, eventDispatch: EventDispatchAdapter) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = B.e_2.h(Modifier.fillMaxSize().background(RateUsBackground))
        ) {
            Image(
                painter = painterRes(R.drawable.feedback_rate_us),
                contentDescription = "Rate Us",
                modifier = Modifier.fillMaxWidth().fillMaxHeight(0.45f),
                alignment = d0.b_2.i,
                contentScale = A0.o_2.d
            )
            // With weight(1f), the step content takes whatever height is left after the image (45%
            // of the column) and the button. The steps cross-fade when uiState.type changes.
            AnimatedContent(
                targetState = uiState.type,
                modifier = Modifier
                    .weight(1f),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "content"
            ) { type ->
                FeedbackStep(type, uiState, eventDispatch)
            }

            // The enabled state and the text color both follow actionEnabled, so a disabled button
            // also shows the disabled text color.
            TextActionButton(
                modifier = B.e_2.k(Modifier.fillMaxWidth())
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp),
                text = getStringRes(R.string.continue_text),
                textColor = if (uiState.actionEnabled) PrimaryColor else ButtonDisabledTextColor,
                enabled = uiState.actionEnabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonColor,
                    disabledContainerColor = ButtonDisabledColor
                ),
                onClick = { eventDispatch(FeedBackEvent.Action()) }
            )
        }

        // Declared after the Column so it is drawn on top of the image, at the top-start corner.
        IconButton(
            onClick = { eventDispatch(FeedBackEvent.Back()) },
            modifier = B.e_2.k(Modifier).align(Alignment.TopStart).padding(top = 8.dp)
        ) {
            BackIconHolder.BACK_ICON()
        }
    }

    // Play in-app review prompt
    if (uiState.rating) {
        val context = LocalContext.current
        // Remembered so that recomposition reuses one ReviewManager instead of creating a new one
        // each time.
        val reviewManager = remember { ReviewManagerFactory.create(context) }

        // Keyed on Unit, so it runs once each time the rating branch enters composition, not on
        // every recomposition. If rating goes false and then true again, the prompt is launched
        // again.
        LaunchedEffect(Unit) {
            drawFeedbackCategoryOption(reviewManager, context, eventDispatch)
        }
    }
}
/**
 * Star picker. Tapping star i reports i + 1, so reported values are always 1 to 5. A star is
 * filled when its index is below rating: rating 3 fills stars 0, 1 and 2. Rating 0 or less shows
 * all five empty, and 5 or more shows all filled.
 */
@Composable
fun ratingBar(rating: Int, onRatingChange: (Int) -> Unit) {
    Column {
        Text(
            text = getStringRes(R.string.rate_us_title),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.f
        )
        Text(
            text = getStringRes(R.string.rate_us_subtitle),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            color = SecondaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.m
        )
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.weight(1f).padding(horizontal = 24.dp).fillMaxWidth(),
            horizontalArrangement = B.l_2.f,
            verticalAlignment = d0.b_2.o
        ) {
            // Five stars at 50dp each need 250dp plus 48dp of horizontal padding to fit on one
            // row.
            repeat(5) { index ->

                val starIcon = if (index < rating) {
                    R.drawable.ic_star_filled
                } else {
                    R.drawable.ic_star
                }

                Image(
                    painter = painterRes(starIcon),
                    contentDescription = "Star",
                    modifier = Modifier
                        .size(50.dp)
                        .clickable { onRatingChange(index + 1) },
                    contentScale = A0.o_2.g
                )
            }
        }
    }
}
/**
 * Search box with a title. The box asks for keyboard focus when it first appears.
 */
@Composable
fun searchField(
    modifier: Modifier,
    searchText: String,
    onTextChange: (String) -> Unit
) {
    val focusRequester = FocusRequester()

    // Keyed on Unit, so focus is requested once on entering composition. Later recompositions do
    // not pull focus back.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = getStringRes(R.string.tag_this_insight),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.f
        )

        // weight(1f) makes the field fill the height left in the column under the title.
        TextField(
            value = searchText,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp)
                .focusRequester(focusRequester),
            shape = MaterialTheme.shapes.c,
            colors = TextFieldDefaults.colors(
                focusedTextColor = SecondaryTextColor,
                focusedIndicatorColor = IndicatorColor,
                unfocusedIndicatorColor = IndicatorColor
            )
        )
    }
}
/**
 * Packs the pairs into a Bundle, choosing the typed put call from each value's runtime type. The
 * first matching branch wins, so the order matters. Bundle before Parcelable sends a Bundle to
 * putBundle. The boxed primitives and CharSequence come before Serializable, because Int, String
 * and the rest are also Serializable. An unsupported type throws IllegalArgumentException naming
 * the key. Duplicate keys keep the last value.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // The pair count is used only as the initial capacity.
    return Bundle(pairs.size).apply {
        for ((key, value) in pairs) {
            when (value) {
                // A null value is stored as a null String under the key, so the key is still
                // present in the Bundle.
                null -> putString(key,null)
                is Boolean -> putBoolean(key, value)
                is Byte -> putByte(key, value)
                is Char -> putChar(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Short -> putShort(key, value)
                is Bundle -> putBundle(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Parcelable -> putParcelable(key, value)
                is BooleanArray -> putBooleanArray(key, value)
                is ByteArray -> putByteArray(key, value)
                is CharArray -> putCharArray(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is FloatArray -> putFloatArray(key, value)
                is IntArray -> putIntArray(key, value)
                is LongArray -> putLongArray(key, value)
                is ShortArray -> putShortArray(key, value)
                is Array<*> ->
                    when {
                        // Arrays are dispatched on their declared component type, not on their
                        // elements. An Array<Any> holding only strings still reaches the else
                        // branch and throws.
                        Parcelable::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putParcelableArray(key, value as Array<Parcelable>)
                        }
                        // String is tested before CharSequence so an Array<String> is stored with
                        // putStringArray rather than putCharSequenceArray.
                        String::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putStringArray(key, value as Array<String>)
                        }
                        CharSequence::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putCharSequenceArray(key, value as Array<CharSequence>)
                        }
                        Serializable::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putSerializable(key, value as Array<Serializable>)
                        }
                        else -> {
                            val valueType = value.javaClass.componentType?.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"$key\""
                            )
                        }
                    }
                is Serializable -> putSerializable(key, value)
                is IBinder -> putBinder(key, value)
                is Size -> BundleSizeHelper.putSize(this, key, value)
                is SizeF -> BundleSizeHelper.putSizeF(this, key, value)

                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
            }
        }
    }
}
