/*
 * Draws a square grid of dots on a Compose canvas and turns a drag across it into a pattern of
 * cells. Drag events hit-test each touch against circular touch areas derived from the canvas size
 * and record each dot once, in the order touched. When the drag ends, notifyPatternChanged numbers
 * the cells, runs the validators, recolours the grid and reports the result. It may also schedule
 * a delayed reset in a job that the next drag start cancels.
 */
package app.velsanor

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import app.ui.accent.LocalAccentColors

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun drawPattern(
    modifier: Modifier,
    gridSize: Int,
    dotRadius: Dp,
    dotSpacing: Dp,
    strokeWidth: Dp,
    padding: Dp,
    colors: PatternLockColors,
    validators: List<PatternValidator>,
    onComplete: ((PatternResult) -> Unit)?,
    onReset: Long,
    onSelect: () -> Unit
) {
    val density = LocalDensity.current
    val paddingPx = with(density) { padding.toPx() }
    val dotRadiusPx = with(density) { dotRadius.toPx() }
    val dotSpacingPx = with(density) { dotSpacing.toPx() }
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    // Touch radius around each dot centre; for example, 32dp of padding plus a 14dp dot radius
    // gives 46dp.
    val pixelPadding = paddingPx + dotRadiusPx
    // Number of gaps between dots along one side, so a 3-dot grid divides the canvas into 2 steps.
    val minSize = gridSize - 1
    val scope = rememberCoroutineScope()
    // Holds the pending reset job, shared by the drag handlers and notifyPatternChanged, so that
    // starting a new drag can cancel a reset still waiting to run.
    val resetRunnable = Ref.ObjectRef<Job?>()
    resetRunnable.element = remember<Job?> { null }
    val dotColor = remember { mutableStateOf(color(colors.dotColor)) }
    val ringColor = remember { mutableStateOf(color(colors.selectedDotContainer)) }
    val lineColor = remember { mutableStateOf(color(colors.patternColor)) }
    val canvasSize = remember { mutableStateOf(IntSize.Zero) }
    // Centers of the grid dots, laid out evenly inside the measured canvas
    val dotCenters = remember {
        derivedStateOf {
            val size = canvasSize.value
            // With a width of 300px and a spacing of 24px, the step is (300 - 48) / 2 = 126, so
            // the columns sit at x = 24, 150 and 276.
            val stepX = (size.width - dotSpacingPx * 2) / minSize
            val stepY = (size.height - dotSpacingPx * 2) / minSize
            (0..minSize).flatMap { row ->
                (0..minSize).map { column ->
                    Offset(dotSpacingPx + column * stepX, dotSpacingPx + row * stepY)
                }
            }
        }
    }
    // Touch areas around each dot
    val dotsState = remember {
        derivedStateOf { dotCenters.value.map { Rect(center = it, radius = pixelPadding) } }
    }
    // A valid pattern restores the normal palette; an invalid one paints dots and line in the
    // wrong colour and the ring in that colour at half alpha.
    val updateColors: (Boolean) -> Unit = { isValid ->
        dotColor.value = color(if (isValid) colors.dotColor else colors.wrongDotColor)
        lineColor.value = color(if (isValid) colors.patternColor else colors.wrongDotColor)
        ringColor.value = if (isValid) color(colors.selectedDotContainer) else color(colors.wrongDotColor).copy(alpha = 0.5f)
    }
    val resetPattern: () -> Unit = {
        updateColors(true)
        resetRunnable.element = null
        onSelect()
    }
    val patternModifier = modifier
        .onSizeChanged { canvasSize.value = it }
        .pointerInput(Unit) {
            // Kept inside the pointer scope, so the selection survives between gestures and is
            // cleared only when a new drag starts.
            val selectedDots = mutableStateListOf<Dot>()
            fun selectAt(position: Offset) {
                // Dots are indexed row-major, so on a 3x3 grid index 5 maps to row 1, column 2; a
                // dot already selected is skipped, so the pattern never repeats a cell.
                val index = dotsState.value.indexOfFirst { it.contains(position) }
                val cell = Cell(index / gridSize, index % gridSize)
                if (index >= 0 && selectedDots.none { it.cell == cell }) {
                    selectedDots.add(Dot(cell, dotCenters.value[index]))
                }
            }
            // On drag start, any pending reset is cancelled and the colours restored before the
            // old selection is cleared and the first dot is hit-tested.
            detectDragGestures(
                onDragStart = { position ->
                    resetRunnable.element?.cancel()
                    resetPattern()
                    selectedDots.clear()
                    selectAt(position)
                },
                onDragEnd = {
                    notifyPatternChanged(
                        validators, updateColors, onReset, resetRunnable, scope, onComplete,
                        resetPattern, dotsState, selectedDots
                    )
                },
                onDrag = { change, _ -> selectAt(change.position) }
            )
        }
    // Fills every dot, then strokes a ring around each touch area, using the current state
    // colours.
    Canvas(patternModifier) {
        dotCenters.value.forEach { center ->
            drawCircle(dotColor.value, radius = dotRadiusPx, center = center)
        }
        dotsState.value.forEach { area ->
            drawCircle(ringColor.value, radius = area.width / 2, center = area.center, style = Stroke(strokeWidthPx))
        }
    }
}

/**
 * Supplies defaults of a 3x3 grid and an 800ms reset delay, with colours taken from the current
 * accent palette.
 */
@Composable
fun drawPatternWithDefaults(
    modifier: Modifier,
    gridSize: Int = 3,
    dotRadius: Dp = 14.dp,
    dotSpacing: Dp = 24.dp,
    strokeWidth: Dp = 3.dp,
    padding: Dp = 32.dp,
    colors: PatternLockColors = run {
        val error = LocalAccentColors.current.error
        val accent = LocalAccentColors.current.accent
        val content = LocalAccentColors.current.content
        PatternLockColors(
            error.packed(), accent.packed(), accent.copy(alpha = 0.5f).packed(), accent.packed(),
            content.packed(), content.packed(), content.copy(alpha = 0.5f).packed()
        )
    },
    validators: List<PatternValidator>,
    onComplete: ((PatternResult) -> Unit)?,
    onReset: Long = 800L,
    onSelect: () -> Unit
) {
    drawPattern(
        modifier, gridSize, dotRadius, dotSpacing, strokeWidth,
        padding, colors, validators, onComplete, onReset, onSelect
    )
}

/**
 * Receives the colour updater as onComplete and the caller's result callback as onSelect; an empty
 * selection does nothing.
 */
fun notifyPatternChanged(
    validators: List<PatternValidator>,
    onComplete: (Boolean) -> Unit,
    onReset: Long,
    resetRunnable: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    onSelect: ((PatternResult) -> Unit)?,
    resetPattern: () -> Unit,
    dotsState: State<List<Rect>>,
    dots: SnapshotStateList<Dot>
) {
    if (!dots.isEmpty()) {
        // Cells are numbered row-major, row * gridSize + column.
        val gridSize = sqrt(dotsState.value.size.toDouble()).roundToInt()
        val cells = dots.map { it.cell.row * gridSize + it.cell.column }
        val patternString = cells.joinToString(",") { it.toString() }
        var result = PatternResult(patternString, cells, null)
        if (!validators.isEmpty()) {
            // The result records the first validator that rejects the pattern; each validator gets
            // its own copy of the cell list.
            val invalidator = validators.firstOrNull { validator ->
                !validator.validate(patternString, ArrayList(cells))
            }
            result = result.copy(invalidator = invalidator)
            // Colours change only when at least one validator exists.
            onComplete(result.isValid)
        }
        // A negative delay disables the automatic reset.
        if (onReset >= 0L) {
            resetRunnable.element = scope.launch {
                delay(onReset)
                resetPattern()
            }
        }
        onSelect?.invoke(result)
    }
}

/** The packed colour values of PatternLockColors as Color, and back. */
private fun color(packed: Long) = Color(packed.toULong())

private fun Color.packed() = value.toLong()
