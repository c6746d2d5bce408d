/*
 * Builds a results screen from a ResultUiState. It shows a header with a back icon and a centred
 * title. Below that, a scrolling column holds a summary, a highlighted sentence, texts picked by
 * level, a chart drawn on a Canvas, a progress bar, an optional item card and two action buttons.
 * Every user action becomes an EventInvoker with an integer code, wrapped around the same onEvent
 * callback. The chart gets its positions from computeSizeEstimate, which reads its range and
 * centre from sizeSteps.
 */
@file:Suppress("UNCHECKED_CAST")

package app.screens2

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.events6.EventInvoker
import statistics.StatisticEvent
import app.auth2.ComposeUiUtils.SelectableButton
import androidx.compose.runtime.currentComposer
import app.ui.cards.ContentCard
import app.ui.cards.SubscriptionPrompt
import result.StatisticState
import result.FeedbackState
import result.StatisticStateOn
import app.ui.progress.ProgressBar
import result.ResultUiState
import app.util.formatCompactNumber
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.pow

/**
 * Ordered chart steps, 40 to 160 in steps of 20. StorageHeader draws one labelled point per entry,
 * and computeSizeEstimate uses the first and last as its x range (span 120) and their mean, 100,
 * as the curve centre.
 */
val sizeSteps = listOf(40L, 60L, 80L, 100L, 120L, 140L, 160L)

/**
 * Two buttons that share the row width: each has weight(1f), so after the 12dp spacer each gets
 * half of what is left.
 */
@Composable
fun ActionButtons(
	onFirst: () -> Unit,
	onSecond: () -> Unit
) {

	Row(
		modifier = Modifier
			.padding(horizontal = 24.dp)
			.padding(bottom = 24.dp)
			.fillMaxWidth()
			.navigationBarsPadding()
	) {

		SelectableButton(
			changed = 0, defaults = 0, composer = currentComposer, enabled = true,
			textRes = 2131821381,
			modifier = Modifier.fillMaxHeight().fillMaxWidth().weight(1f),
			onClick = onFirst
		)

		Spacer(modifier = Modifier.width(12.dp))

		val secondModifier = Modifier.fillMaxWidth().fillMaxHeight().weight(1f)
		// Wrapped in remember keyed on onSecond, so a new lambda is made only when onSecond itself
		// changes.
		val onCombined = remember(onSecond) { { onSecond() } }

		SelectableButton(
			changed = 0, defaults = 0, composer = currentComposer, enabled = true,
			textRes = 2131822064,
			modifier = secondModifier,
			onClick = onCombined
		)
	}
}

/**
 * Draws the step curve, a tick label per step and an icon plus a text label at the position of
 * totalBytes, with all coordinates taken from computeSizeEstimate and the canvas size.
 */
@Composable
fun StorageHeader(modifier: Modifier, totalBytes: Long) {
	val measurer = rememberTextMeasurer()
	val painter = painterResource(2131166873)
	val label = stringResource(2131822163)
	val labelStyle = remember { TextStyle(color = ColorPalette.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold) }
	val valueStyle = remember { TextStyle(color = ColorPalette.onSurface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold) }
	val chartStyle = remember { TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold) }
	// Measured once and kept across recompositions and redraws, so the draw block only places the
	// result.
	val measured = remember {
		measurer.measure(
			text = label,
			style = valueStyle,
			overflow = TextOverflow.Visible
		)
	}
	Canvas(modifier = modifier.fillMaxSize()) {
		// Curve through the size steps, with the current size marked by the icon and the label
		val curve = Path()
		sizeSteps.forEachIndexed { index, step ->
			val point = computeSizeEstimate(size.width, size.height, step)
			// The first step starts the path and each later step extends it, giving one open
			// polyline in sizeSteps order.
			if (index == 0) curve.moveTo(point.x, point.y) else curve.lineTo(point.x, point.y)
			// Each step value is written at its own x, with its top edge on the canvas height.
			drawText(measurer, step.toString(), topLeft = Offset(point.x, size.height), style = labelStyle)
		}
		drawPath(curve, color = chartStyle.color, style = Stroke(width = 2.dp.toPx()))
		val marker = computeSizeEstimate(size.width, size.height, totalBytes)
		// Shifts the icon left by half its width and up by its full height, so the bottom centre
		// of the icon sits on the marker point.
		translate(marker.x - painter.intrinsicSize.width / 2f, marker.y - painter.intrinsicSize.height) {
			with(painter) { draw(painter.intrinsicSize) }
		}
		// Centres the measured label over the marker's x, at the top edge of the canvas.
		drawText(measured, topLeft = Offset(marker.x - measured.size.width / 2f, 0f))
	}
}

/**
 * Formats a sentence from count, the compact form of bytes and label, then bolds and colours each
 * of those three values inside it before handing it to AnnotatedTextBlock.
 */
@Composable
fun FormattedSizeText(count: Int, bytes: Long, label: String) {
	val context = LocalContext.current
	val formattedSize = formatCompactNumber(context, bytes)
	val template = stringResource(2131821337, count, formattedSize, label)
	val builder = androidx.compose.ui.text.AnnotatedString.Builder()
	builder.append(template)
	// Highlight each argument where it appears in the formatted text
	val args = listOf(count.toString(), formattedSize, label)
	for (arg in args) {
		// indexOf finds the first match only. For example, if count is 12 and the formatted text
		// reads "12 answers", the span covers the two characters of "12" at that first position.
		val idx = template.indexOf(arg, startIndex = 0, ignoreCase = false)
		builder.addStyle(
			SpanStyle(color = ColorPalette.highlight, fontWeight = FontWeight.Bold),
			idx,
			idx + arg.length
		)
	}
	val annotated = builder.toAnnotatedString()
	AnnotatedTextBlock(annotated)
}

@Composable
fun AnnotatedTextBlock(text: androidx.compose.ui.text.AnnotatedString) {
	Text(
		text = text,
		modifier = Modifier
			.padding(horizontal = 24.dp),
		color = ColorPalette.primary,
		style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal)
	)
}

@Composable
fun BodyText(text: String) {
	// Plain strings are wrapped so they share the padding and style of AnnotatedTextBlock.
	val annotated = androidx.compose.ui.text.AnnotatedString(text)
	AnnotatedTextBlock(annotated)
}

@Composable
fun ItemEntry(item: StatisticState?, onEvent: (StatisticEvent) -> Unit) {
	// A null item renders nothing at this point in the column.
	if (item == null) return
	// `FeedbackState` is tested by type before `StatisticStateOn` is compared by equality. Any
	// other non-null item gets a `ContentCard` with no card and the add/skip actions.
	when {
		item is FeedbackState -> {
			// Click and long click on the feedback card send codes 6 and 7 through onEvent.
			val onClick = remember(onEvent) { EventInvoker(6, onEvent as (Any) -> Unit) }
			val onLongClick = remember(onEvent) { EventInvoker(7, onEvent as (Any) -> Unit) }
			ContentCard(
				modifier = Modifier.padding(horizontal = 24.dp),
				card = item,
				onClick = onClick,
				onLongClick = onLongClick
			)
		}
		item == StatisticStateOn -> {
			// The prompt has a single click action, which sends code 3.
			val onClick = remember(onEvent) { EventInvoker(3, onEvent as (Any) -> Unit) }
			SubscriptionPrompt(
				modifier = Modifier.padding(horizontal = 24.dp),
				onClick = onClick
			)
		}
		else -> {
			// The fallback card sends codes 4 and 5, distinct from the feedback card, so the
			// handler can tell the two cards apart.
			val onClick = remember(onEvent) { EventInvoker(4, onEvent as (Any) -> Unit) }
			val onLongClick = remember(onEvent) { EventInvoker(5, onEvent as (Any) -> Unit) }
			ContentCard(
				modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
				onClick = onClick,
				onLongClick = onLongClick
			)
		}
	}
}

@Composable
fun LabeledValue(modifier: Modifier, label: String, value: String) {
	// The background is applied before the padding, so the 20dp vertical padding falls inside the
	// rounded card shape.
	val m = modifier
		.background(ColorPalette.cardBackground, MaterialTheme.shapes.large)
		.padding(vertical = 20.dp)
	Column(
		modifier = m,
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = label,
			color = ColorPalette.primary,
			maxLines = 1,
			style = MaterialTheme.typography.labelLarge
		)
		Text(
			text = value,
			modifier = Modifier
				.padding(top = 2.dp)
				.fillMaxWidth(),
			color = ColorPalette.secondaryText,
			textAlign = TextAlign.Center,
			maxLines = 1,
			style = MaterialTheme.typography.titleLarge
		)
	}
}

@Composable
fun SummaryRow(bytes: Long, label: String) {
	// Two LabeledValue cards with weight(1f) each, split evenly with 12dp between them: the
	// formatted bytes on the left and the level label on the right.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 24.dp),
		horizontalArrangement = Arrangement.spacedBy(12.dp)
	) {
		val context = LocalContext.current
		LabeledValue(
			modifier = Modifier.weight(1f),
			label = stringResource(2131821335),
			value = formatCompactNumber(context, bytes)
		)
		LabeledValue(
			modifier = Modifier.weight(1f),
			label = stringResource(2131820827),
			value = label
		)
	}
}

@Composable
fun SectionTitle(@StringRes textRes: Int) {
	Text(
		text = stringResource(textRes),
		modifier = Modifier
			.padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
		color = ColorPalette.secondaryText,
		style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium)
	)
}

@Composable
fun StorageScreen(
	state: ResultUiState,
	onEvent: (StatisticEvent) -> Unit
) {
	// Code 8 is also sent by the top back icon and by the second action button, so all three lead
	// to the same handling.
	val onBack = remember(onEvent) { EventInvoker(8, onEvent as (Any) -> Unit) }
	BackHandler(enabled = false, onBack = onBack)

	Box(
		modifier = Modifier
			.statusBarsPadding()
			.fillMaxSize()
			.background(ColorPalette.onSurface)
	) {
		// Drawn first in the Box. The column that follows also fills the Box, and its 72dp top
		// padding keeps its content below this header row.
		ConfirmButton(onEvent)

		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(top = 72.dp)
				.verticalScroll(rememberScrollState())
		) {
			// Each of the five level ordinals, 0 to 4, has its own label resource. Any other
			// ordinal throws NoWhenBranchMatchedException; the three later level lookups follow
			// the same rule.
			val labelRes = when (state.level.ordinal) {
				0 -> 2131821050
				1 -> 2131820730
				2 -> 2131820716
				3 -> 2131822007
				4 -> 2131822099
				else -> throw NoWhenBranchMatchedException()
			}
			val label = stringResource(labelRes)
			FooterNote()
			// state.estimatedIqScore drives the summary value, the highlighted sentence, the chart
			// marker and the usage text, so all four stay in step.
			SummaryRow(state.estimatedIqScore, label)
			Spacer(Modifier.height(16.dp))
			FormattedSizeText(state.correctAnswers, state.estimatedIqScore, label)
			Spacer(Modifier.height(8.dp))
			// Description text chosen by the same level ordinal as the label above.
			val descriptionRes = when (state.level.ordinal) {
				0 -> 2131821051
				1 -> 2131820731
				2 -> 2131820717
				3 -> 2131822008
				4 -> 2131822100
				else -> throw NoWhenBranchMatchedException()
			}
			BodyText(stringResource(descriptionRes))
			Spacer(Modifier.height(16.dp))
			HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp))
			Spacer(Modifier.height(16.dp))

			// aspectRatio(1.23f) fixes the chart's height from its padded width, which gives
			// computeSizeEstimate a stable height to scale into.
			StorageHeader(
				modifier = Modifier
					.padding(horizontal = 24.dp)
					.fillMaxWidth()
					.padding(top = 24.dp)
					.aspectRatio(1.23f),
				totalBytes = state.estimatedIqScore
			)

			HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp))
			SectionTitle(2131820813)
			// Body text for the first titled section, again chosen by level ordinal.
			val firstSectionRes = when (state.level.ordinal) {
				0 -> 2131820810
				1 -> 2131820809
				2 -> 2131820808
				3 -> 2131820811
				4 -> 2131820812
				else -> throw NoWhenBranchMatchedException()
			}
			BodyText(stringResource(firstSectionRes))
			HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp))
			SectionTitle(2131821863)
			// Body text for the second titled section, with the same ordinal rule.
			val secondSectionRes = when (state.level.ordinal) {
				0 -> 2131821861
				1 -> 2131821859
				2 -> 2131821858
				3 -> 2131821860
				4 -> 2131821862
				else -> throw NoWhenBranchMatchedException()
			}
			BodyText(stringResource(secondSectionRes))
			Spacer(Modifier.height(16.dp))
			UsageProgress(state)
			// Placed after the progress bar. It adds nothing when statisticState is null.
			ItemEntry(state.statisticState, onEvent)
			Spacer(Modifier.height(24.dp))

			// The first button sends code 11. The second shares code 8 with the back icon.
			val onFirst = remember(onEvent) { EventInvoker(11, onEvent as (Any) -> Unit) }
			val onSecond = remember(onEvent) { EventInvoker(8, onEvent as (Any) -> Unit) }
			ActionButtons(onFirst, onSecond)
		}
	}
}

@Composable
fun FooterNote() {
	Text(
		text = stringResource(2131822174),
		modifier = Modifier
			.fillMaxWidth()
			.padding(bottom = 16.dp),
		color = ColorPalette.secondaryText,
		textAlign = TextAlign.Center,
		style = MaterialTheme.typography.headlineSmall
	)
}

@Composable
fun ConfirmButton(onEvent: (StatisticEvent) -> Unit) {
	// The icon sits at the start of the Box, while the title fills the full width and is centred,
	// so it stays centred on the screen whatever the icon's width.
	Box(modifier = Modifier.fillMaxWidth()) {
		val onConfirm = remember(onEvent) { EventInvoker(8, onEvent as (Any) -> Unit) }
		IconButton(
			onClick = onConfirm,
			modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
		) {
			Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
		}
		Text(
			text = stringResource(2131821334),
			modifier = Modifier
				.fillMaxWidth()
				.align(Alignment.Center),
			color = ColorPalette.secondaryText,
			textAlign = TextAlign.Center,
			style = MaterialTheme.typography.bodyLarge
		)
	}
}

@Composable
fun UsageProgress(state: ResultUiState) {
	// completionPercent is a fraction that is scaled and truncated. For example, 0.456 becomes
	// 45.6, then 45, giving "45%". The text is rebuilt only when completionPercent changes.
	val percentText = remember(state.completionPercent) { "${(state.completionPercent * 100).toInt()}%" }
	val usageLabel = stringResource(2131820900)
	// The usage line combines the raw estimatedIqScore with the percent text built above.
	val usageValue = stringResource(2131822173, state.estimatedIqScore, percentText)
	ProgressBar(
		modifier = Modifier.padding(horizontal = 24.dp),
		progress = state.completionPercent,
		text = usageLabel,
		textValue = usageValue
	)
}

// Maps a size onto the chart: x grows linearly over the step range,
// y follows an inverted bell curve around the mean of the steps.
fun computeSizeEstimate(
	resolution: Float,
	baseSize: Float,
	targetBytes: Long
): Offset {
	// With the default steps, min is 40 and max is 160, so x spans 120 units of input. Values
	// below 40 are raised to 40 and land at x = 0. There is no upper limit, so values above 160
	// give x greater than resolution.
	val maxOption = sizeSteps.last()
	val minOption = sizeSteps.min()
	val clamped = max(targetBytes, 40L)
	val normalized = resolution * (clamped - minOption) / (maxOption - minOption)
	// The mean of the steps is 100 and the width is 18. For a target of 100 the exponent is 0, the
	// weight is 0 and y is 0, at the top. For 136, (36 / 18)² / 2 = 2 and exp(-2) ≈ 0.135, so y ≈
	// 0.865 × baseSize. For 40 the weight is ≈ 0.996, close to the bottom.
	val weight = 1f - exp(-((clamped.toFloat() - sizeSteps.average()) / 18.0).pow(2) / 2).toFloat()
	return Offset(
		normalized,
		weight * baseSize
	)
}
