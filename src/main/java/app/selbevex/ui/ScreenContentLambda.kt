/*
 * Renders one of several screen fragments from a single composable class, picking the branch by
 * the integer tag and casting the three untyped fields and the invoke receiver to the types that
 * branch expects. The branches cover an animated screen host, a support page, a gated image layer,
 * a styled text, a saved-item detail column, a position marker and two animated question lists.
 * Each caller must supply fields and a receiver that match its tag's casts, since a mismatch
 * throws ClassCastException during composition.
 */
package app.selbevex.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.selbevex.animation.OpenState
import app.selbevex.animation.OpenStateLayer
import app.selbevex.components.ItemHeader
import app.selbevex.controller.ScreenController
import app.auth2.ComposeUiUtils
import app.selbevex.indicator.PositionMarker
import app.selbevex.levels.levels
import app.selbevex.navigation.Navigator
import app.selbevex.offset.MarkerOffset
import testui.QuestionListLambda
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.currentComposer
import app.onboarding.state.UiState2 as QuizFlowState
import app.selbevex.saved.SavedItem
import app.selbevex.screens.AnimatedScreenLambda
import app.selbevex.state.UiState
import app.selbevex.support.SupportContent
import app.survey.question.SurveyQuestion
import onboarding.UiState2 as SurveyFlowState
import app.ui.theme.PrimaryColor
import app.ui3.UiUtils

@OptIn(ExperimentalSharedTransitionApi::class)
class ScreenContentLambda(val primary: Any?, val tag: Int, val secondary: Any?, val tertiary: Any?) {
	// The tag selects which of the merged content lambdas runs
	@Composable
	operator fun invoke(receiver: Any?) {
		// Any tag other than 0 through 6, including a negative one, falls to the quiz-flow branch
		// at the end.
		when (tag) {
			0 -> {
				// Tag 0: receiver must be PaddingValues, primary a ScreenHost, secondary a
				// Navigator and tertiary a ScreenController.
				val innerPadding = receiver as PaddingValues
				// Remembered so the same spec lambda is reused across recompositions; every screen
				// change cross-fades rather than slides.
				val transitionSpec = remember { { _: androidx.compose.animation.AnimatedContentTransitionScope<Any?> -> fadeIn() togetherWith fadeOut() } }
				val screenContent = AnimatedScreenLambda(12, secondary as Navigator, tertiary as ScreenController)
				// Background is applied before padding, so the primary colour also fills the
				// padded margin; only a change in ScreenHost.screen starts a new fade.
				AnimatedContent(
					targetState = (primary as ScreenHost).screen,
					modifier = Modifier.fillMaxSize().background(PrimaryColor, RectangleShape).padding(innerPadding),
					transitionSpec = transitionSpec,
					label = "Animated Content",
				) { target ->
					screenContent.invoke(this, target)
				}
			}
			1 -> {
				// Tag 1: primary and secondary are int states whose values are read during
				// composition, so a change to either recomposes the title and message.
				Column {
					Text(
						text = UiUtils.getStringRes((primary as MutableIntState).value),
						modifier = Modifier.fillMaxWidth(),
						textAlign = TextAlign.Start,
						style = MaterialTheme.typography.titleLarge.copy(color = Color.White),
					)
					Spacer(modifier = Modifier.height(16.dp))
					// tertiary must be a no-argument callback and becomes the send-email action.
					SupportContent(
						messageRes = (secondary as MutableIntState).value,
						contactEmail = "support@app.example",
						onSendEmail = tertiary as () -> Unit,
					)
				}
			}
			2 -> {
				val `$this$BoxWithConstraints` = receiver as BoxWithConstraintsScope
				// Tag 2: primary holds the image shown now, secondary the previous one, and
				// tertiary must be an Animatable<Float> driving the layer.
				val current = primary as MutableIntState
				val currentRes = current.intValue
				val previousRes = (secondary as MutableIntState).intValue
				// Open when coming from image 2131166762 to 2131166764 or 2131166763
				val isSwimGuyUI = (
					if (previousRes == 2131166762 && currentRes == 2131166764) OpenState.OPEN
					else if (previousRes == 2131166762 && currentRes == 2131166763) OpenState.OPEN
					else OpenState.CLOSE
				) == OpenState.OPEN
				// Any other pair gives false, including the reverse move from 2131166764 back to
				// 2131166762, so OpenStateLayer then gets the closed flag.
				Box(
					modifier = with(`$this$BoxWithConstraints`) {
						// align is reachable only through the BoxWithConstraints scope, hence the
						// with block.
						Modifier.fillMaxWidth().fillMaxHeight().align(Alignment.Center)
					}.graphicsLayer(OpenStateLayer(isSwimGuyUI, tertiary as Animatable<Float, AnimationVector1D>))
				) {
					// Crop fills the whole box, clipping the image edges rather than letterboxing
					// it.
					Image(
						painter = painterResource(current.intValue),
						contentDescription = null,
						modifier = Modifier.fillMaxSize(),
						contentScale = ContentScale.Crop,
					)
				}
			}
			3 -> {
				// Tag 3: a null primary or secondary falls back to bodyLarge and PrimaryColor,
				// while tertiary must be a non-null String.
				val style = primary as TextStyle? ?: MaterialTheme.typography.bodyLarge
				val color = secondary as Color? ?: PrimaryColor
				Text(text = tertiary as String, color = color, textAlign = TextAlign.Center, style = style)
			}
			4 -> {
				val innerPadding = receiver as PaddingValues
				// Tag 4: padding comes before fillMaxSize and background, so unlike tag 0 the
				// padded margin stays unpainted.
				Column(
					modifier = Modifier.padding(innerPadding).fillMaxSize().background(PrimaryColor, RectangleShape)
						.verticalScroll(rememberScrollState()),
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					// primary must be a SavedItem and secondary the header's no-argument callback;
					// a null tertiary just adds nothing below the header.
					val item = primary as SavedItem
					ItemHeader(item.image, item.title, item.subtitle, secondary as () -> Unit)
					(tertiary as (@Composable ColumnScope.() -> Unit)?)?.invoke(this)
				}
			}
			5 -> {
				val state = primary as UiState
				// Tag 5: nothing is drawn until the UiState has a selection.
				if (state.selection != null) {
					val firstLevel = levels.first()
					val coordinatesState = tertiary as MutableState<LayoutCoordinates?>
					// Requires tertiary's coordinates to be set whenever a selection exists; a
					// null value throws NullPointerException here.
					val size = coordinatesState.value!!.size
					val coordinates = coordinatesState.value!!
					// The position of local Offset.Zero in the parent is the element's top edge;
					// with no parent the top is 0.
					val top = (coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero).y
					// Passes the element width, the first level's position and the selected index
					// to get a pixel offset.
					val glitchOffsetPx = ComposeUiUtils.gridIndexToOffset(size.width.toFloat(), firstLevel.position, state.selection)
					val density = secondary as Density
					// Keyed on all four inputs, so MarkerOffset is rebuilt only when density,
					// offset, size or top changes.
					val offset = remember(density, glitchOffsetPx, size, top) {
						MarkerOffset(density, glitchOffsetPx, size, top)
					}
					PositionMarker(Modifier.offset(offset))
				}
			}
			6 -> {
				// Tag 6: receiver must be a SharedTransitionScope, primary the current
				// SurveyQuestion, secondary a SurveyFlowState and tertiary a one-argument
				// callback.
				val `$this$SharedTransitionLayout` = receiver as SharedTransitionScope
				// A new question enters from the right (initial offset equals full width) while
				// the old one leaves to the left, each with a fade.
				val transitionSpec = { _: androidx.compose.animation.AnimatedContentTransitionScope<SurveyQuestion> -> (slideInHorizontally { it } + fadeIn()) togetherWith (slideOutHorizontally { -it } + fadeOut()) }
				// Apart from the state type, this 1 versus the 2 in the final branch is the only
				// difference between the two question branches.
				val questionContent = QuestionListLambda(
					secondary as SurveyFlowState, 1, tertiary as (Any?) -> Unit, `$this$SharedTransitionLayout`
				)
				AnimatedContent(
					targetState = primary as SurveyQuestion,
					transitionSpec = transitionSpec,
					label = "question",
				) { target ->
					questionContent.invoke(this, target, currentComposer, 0)
				}
			}
			else -> {
				// Fallback branch: same casts as tag 6 except secondary must be a QuizFlowState.
				val `$this$SharedTransitionLayout` = receiver as SharedTransitionScope
				val transitionSpec = { _: androidx.compose.animation.AnimatedContentTransitionScope<SurveyQuestion> -> (slideInHorizontally { it } + fadeIn()) togetherWith (slideOutHorizontally { -it } + fadeOut()) }
				val questionContent = QuestionListLambda(
					secondary as QuizFlowState, 2, tertiary as (Any?) -> Unit, `$this$SharedTransitionLayout`
				)
				AnimatedContent(
					targetState = primary as SurveyQuestion,
					transitionSpec = transitionSpec,
					label = "question",
				) { target ->
					questionContent.invoke(this, target, currentComposer, 0)
				}
			}
		}
	}
}
