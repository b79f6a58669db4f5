/*
 * Builds two pattern-entry panels: one checks a drawn pattern against validators the caller passes
 * in, and the other checks it against a given word. Each panel remembers the validator that
 * rejected the last attempt. ResultCallback writes that state after every completed pattern, and
 * showResult reads it to choose the hint text and colour. Weighted spacers share the column's free
 * height around the title, the hint and the fixed-size grid that PatternLayout draws.
 */
package app.patternlock.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.backup2.ToggleStateAction
import app.velsanor.CellValueMatcher
import app.velsanor.drawPatternWithDefaults
import app.velsanor.PatternLockColors
import app.velsanor.PatternResult
import app.velsanor.PatternValidator
import app.velsanor.SizeRangeValidator
import app.ui.accent.LocalAccentColors
import com.lanvavia.notes.R

@Composable
fun showTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * fullySet is tested before booleanSet, so fullySet true picks the first title whatever booleanSet
 * holds, and only both false reach the third.
 */
@Composable
fun showStatus(booleanSet: Boolean, fullySet: Boolean) {
    showTitle(
        if (fullySet) stringResource(2131820693)
        else if (booleanSet) stringResource(2131820705)
        else stringResource(2131820706)
    )
}

@Composable
fun showResult(p: PatternValidator?) {
    // Only a CellValueMatcher rejection switches to the pl_password_new text. A null state and any
    // other validator, such as a size-range rejection, show pl_password_1.
    val text = if (p is CellValueMatcher) stringResource(R.string.pl_password_new)
    else stringResource(R.string.pl_password_1)
    Text(
        text = text,
        modifier = Modifier.padding(top = 6.dp),
        style = MaterialTheme.typography.bodySmall,
        color = if (p != null) LocalAccentColors.current.error else LocalAccentColors.current.neutral,
    )
}

@Composable
fun ColumnScope.MatcherPanel(
    booleanSet: Boolean,
    fullySet: Boolean,
    matchers: List<PatternValidator>,
    onPatternMatched: (Any) -> Unit,
) {
    val lastPointValidator = remember { mutableStateOf<PatternValidator?>(null) }

    Spacer(Modifier.weight(0.2f))
    showStatus(booleanSet, fullySet)
    showResult(lastPointValidator.value)
    Spacer(Modifier.weight(0.3f))

    // aspectRatio(1f) after height(270.dp) makes the grid square, 270 dp on each side inside the
    // 16 dp padding.
    val patternModifier = Modifier.padding(16.dp).height(270.dp).aspectRatio(1f)
    PatternLayout(
        patternModifier,
        0,
        0f,
        0f,
        0f,
        0f,
        null,
        matchers,
        remember(onPatternMatched) {
            // Kind 0 passes the drawn pattern on only when it is valid. Keying remember on
            // onPatternMatched rebuilds the callback when the caller supplies a new lambda, so the
            // remembered callback does not keep calling an old one.
            ResultCallback(onPatternMatched, lastPointValidator, 0)
        },
        0L,
        @Suppress("UNCHECKED_CAST")
        remember { ToggleStateAction(lastPointValidator as MutableState<Any?>, 4) },
    )
    Spacer(Modifier.weight(0.25f))
}

@Composable
fun ColumnScope.PasswordConfirm(word: String,
                    onMatchedResult: (Any) -> Unit,
) {
    val lastPointValidator = remember { mutableStateOf<PatternValidator?>(null) }

    Spacer(Modifier.weight(0.2f))
    showTitle(stringResource(R.string.pl_password_confirm))
    showResult(lastPointValidator.value)
    Spacer(Modifier.weight(0.3f))

    val patternModifier = Modifier.padding(16.dp).height(270.dp).aspectRatio(1f)
    // With kind 1, ResultCallback reports nothing when the size-range validator rejects, so
    // onMatchedResult hears only about patterns that validator did not reject.
    val matchers = listOf(
        SizeRangeValidator(),
        CellValueMatcher(word),
    )
    PatternLayout(
        patternModifier,
        0,
        0f,
        0f,
        0f,
        0f,
        null,
        matchers,
        remember(onMatchedResult) {
            // Kind 1 forwards result.isValid as a Boolean rather than the pattern itself.
            ResultCallback(onMatchedResult, lastPointValidator, 1)
        },
        0L,
        @Suppress("UNCHECKED_CAST")
        remember { ToggleStateAction(lastPointValidator as MutableState<Any?>, 5) },
    )
    Spacer(Modifier.weight(0.25f))
}

/**
 * The pattern grid as these panels first called it: the zero and null arguments are the
 * placeholders a compiled default-argument call passes for drawPattern's own defaults (grid size,
 * dot radius and spacing, stroke width, padding, colours, reset delay), so they are not forwarded.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
private fun PatternLayout(
    modifier: Modifier,
    gridSize: Int,
    dotRadius: Float,
    dotSpacing: Float,
    strokeWidth: Float,
    padding: Float,
    colors: PatternLockColors?,
    validators: List<PatternValidator>,
    onComplete: ((PatternResult) -> Unit)?,
    onReset: Long,
    onSelect: () -> Any?,
) = drawPatternWithDefaults(modifier = modifier.testTag("pattern_grid"), validators = validators, onComplete = onComplete, onSelect = { onSelect() })
