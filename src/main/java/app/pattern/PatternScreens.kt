/*
 * Both composables use the same layout: a Scaffold with a Refresh top-bar button, a column holding
 * the pattern widget, a fixed-height slot for an optional action button, and a weighted spacer.
 * PatternScreen keeps a state list of validators that starts with one SizeRangeValidator and
 * passes that live list to PatternInput. Whenever the list holds more than one entry and the
 * layout is not landscape, a reset button appears that cuts the list back to its first entry.
 * PatternScreens reads the stored pattern code from a Success preferences state and passes it to
 * PasswordConfirm. Both screens take their colors from LocalAccentColors.
 */
package app.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvavia.notes.R
import app.velsanor.PatternValidator
import app.velsanor.SizeRangeValidator
import app.icons.cachedResetIcon
import app.notes.ui.BasicNoteButton
import app.patternlock.ui.ActionButton
import app.patternlock.ui.PasswordConfirm
import app.patternlock.ui.PatternInput
import app.preferences.PreferencesState
import app.preferences.Success
import app.ui.accent.LocalAccentColors
import app.dimens.Dimens

/**
 * onSavePattern reaches PatternInput through the onSave wrapper below. onNavigate is wired only to
 * the top-bar button, not to the reset action.
 */
@Composable
fun PatternScreen(
    enabled: Boolean,
    onSavePattern: (List<PatternValidator>) -> Unit,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Used only inside onSizeChanged to turn the measured pixel width and height into dp before
    // they are compared.
    val density = LocalDensity.current
    // remember keeps this same list instance across recompositions. The reset action never removes
    // index 0, so the SizeRangeValidator is always the first entry.
    val patterns = remember { mutableStateListOf<PatternValidator>(SizeRangeValidator()) }
    // derivedStateOf recomputes when the list size changes but notifies readers only when the
    // boolean flips. For example, going from size 1 to 2 sets it to true, while going from 2 to 3
    // leaves it unchanged and triggers no recomposition.
    val canReset = remember { derivedStateOf { patterns.size > 1 } }
    // Starts false, so the layout counts as portrait until the first size callback. A square size
    // also stays portrait, because the check needs width strictly greater than height.
    val isLandscape = remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { size ->
                isLandscape.value = with(density) { size.width.toDp() > size.height.toDp() }
            },
        topBar = { ResetButton(modifier = Modifier, onClick = onNavigate) },
        containerColor = LocalAccentColors.current.containerColor,
        contentColor = LocalAccentColors.current.contentColor
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keyed on onSavePattern, so PatternInput gets the same lambda instance across
            // recompositions until the caller passes a new callback.
            val onSave = remember(onSavePattern) {
                { validators: List<PatternValidator> -> onSavePattern(validators) }
            }
            // Reading canReset.value here makes this scope recompose when the flag flips. The list
            // itself is passed by reference, so PatternInput and the reset action edit the same
            // state.
            PatternInput(enabled, canReset.value, patterns, onSave)
            // The box has a fixed height even when it is empty, so the pattern widget does not
            // move when the reset button appears or disappears.
            Box(
                Modifier
                    .padding(bottom = 16.dp)
                    .height(Dimens.buttonHeight)
            ) {
                // Both conditions are state reads, so a rotation or a change in the list length
                // shows or hides the button on the next recomposition.
                if (canReset.value && !isLandscape.value) {
                    val text = stringResource(R.string.fix_pattern)
                    // Built once and cached for later compositions
                    val resetIcon = cachedResetIcon ?: ImageVector.Builder(
                        name = "Reset",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                    ).apply {
                        // Both paths use the same solid fill and a stroke miter of 1. Their
                        // coordinates are in the 24×24 viewport units declared above.
                        path(fill = SolidColor(Color(0xFFFFAE00)), strokeLineMiter = 1f) {
                            moveTo(12f, 16f)
                            curveTo(13.671f, 16f, 15f, 14.669f, 15f, 13f)
                            curveTo(15f, 11.331f, 13.671f, 10f, 12f, 10f)
                            curveTo(10.329f, 10f, 9f, 11.331f, 9f, 13f)
                            curveTo(9f, 14.669f, 10.329f, 16f, 12f, 16f)
                            close()
                        }
                        path(fill = SolidColor(Color(0xFFFFAE00)), strokeLineMiter = 1f) {
                            moveTo(20.817f, 11.186f)
                            curveTo(20.5814f, 10.0344f, 20.1209f, 8.9405f, 19.462f, 7.967f)
                            curveTo(18.8146f, 7.0093f, 17.9897f, 6.1844f, 17.032f, 5.537f)
                            curveTo(16.0584f, 4.8783f, 14.9646f, 4.4179f, 13.813f, 4.182f)
                            curveTo(13.2081f, 4.0593f, 12.5922f, 3.999f, 11.975f, 4.002f)
                            verticalLineTo(3.00378f)
                            curveTo(11.975f, 2.5911f, 11.5032f, 2.3561f, 11.1738f, 2.6047f)
                            lineTo(9.0576f, 4.20181f)
                            curveTo(8.5275f, 4.6019f, 8.5275f, 5.3981f, 9.0576f, 5.7982f)
                            lineTo(11.1738f, 7.39532f)
                            curveTo(11.5032f, 7.6439f, 11.975f, 7.4089f, 11.975f, 6.9962f)
                            verticalLineTo(6.002f)
                            curveTo(12.459f, 6.0f, 12.943f, 6.046f, 13.41f, 6.142f)
                            curveTo(14.305f, 6.3254f, 15.1552f, 6.6832f, 15.912f, 7.195f)
                            curveTo(16.6584f, 7.6982f, 17.3008f, 8.3406f, 17.804f, 9.087f)
                            curveTo(18.5853f, 10.2422f, 19.002f, 11.6054f, 19.0f, 13.0f)
                            curveTo(18.9998f, 13.9359f, 18.8128f, 14.8623f, 18.45f, 15.725f)
                            curveTo(18.2735f, 16.1405f, 18.0579f, 16.5383f, 17.806f, 16.913f)
                            curveTo(17.5531f, 17.2854f, 17.2659f, 17.6332f, 16.948f, 17.952f)
                            curveTo(15.98f, 18.9182f, 14.7511f, 19.5809f, 13.412f, 19.859f)
                            curveTo(12.4807f, 20.047f, 11.5213f, 20.047f, 10.59f, 19.859f)
                            curveTo(9.6946f, 19.6754f, 8.844f, 19.3173f, 8.087f, 18.805f)
                            curveTo(7.3415f, 18.3022f, 6.6998f, 17.6605f, 6.197f, 16.915f)
                            curveTo(5.6038f, 16.0361f, 5.2207f, 15.0376f, 5.0711f, 13.9964f)
                            curveTo(4.9926f, 13.4499f, 4.5523f, 13.0f, 4.0002f, 13.0f)
                            curveTo(3.4479f, 13.0f, 2.9945f, 13.4493f, 3.056f, 13.9981f)
                            curveTo(3.2172f, 15.4384f, 3.7238f, 16.8239f, 4.539f, 18.034f)
                            curveTo(5.1868f, 18.9901f, 6.0109f, 19.8142f, 6.967f, 20.462f)
                            curveTo(8.4526f, 21.4675f, 10.2061f, 22.0033f, 12.0f, 22.0f)
                            curveTo(12.6093f, 21.9999f, 13.217f, 21.9386f, 13.814f, 21.817f)
                            curveTo(14.9647f, 21.5794f, 16.0579f, 21.1191f, 17.032f, 20.462f)
                            curveTo(17.5103f, 20.1397f, 17.956f, 19.7717f, 18.363f, 19.363f)
                            curveTo(18.7705f, 18.9544f, 19.1388f, 18.5084f, 19.463f, 18.031f)
                            curveTo(20.4676f, 16.5458f, 21.0031f, 14.7931f, 21.0f, 13.0f)
                            curveTo(20.9999f, 12.3907f, 20.9386f, 11.783f, 20.817f, 11.186f)
                            close()
                        }
                    }.build().also { cachedResetIcon = it }
                    // The click lambda is remembered without keys but captures the remembered
                    // list, so it always edits the current contents. With size 3, removeRange(1,
                    // 3) drops indices 1 and 2 and leaves only the first validator.
                    ActionButton(text, resetIcon, remember { { patterns.removeRange(1, patterns.size) } })
                }
            }
            // Weight is available because this runs in ColumnScope. As the only weighted child,
            // the spacer takes all leftover height below the button box.
            Spacer(Modifier.weight(0.25f))
        }
    }
}

/**
 * Draws the outlined Refresh icon inside BasicNoteButton. contentDescription is null, so the icon
 * itself adds no spoken label. Both screens pass a plain Modifier and their own navigation
 * callback.
 */
@Composable
fun ResetButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    BasicNoteButton(onClick, modifier) {
        Icon(
            imageVector = Icons.Outlined.Refresh,
            contentDescription = null,
        )
    }
}

/**
 * The pattern check: the user draws the stored pattern; a match calls onVerified. Back closes the
 * check, and while enabled a button under the grid starts the forgotten-pattern flow.
 */
@Composable
fun PatternScreens(
    enabled: Boolean,
    state: PreferencesState,
    onVerified: () -> Unit,
    onForgot: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier?,
) {
    // This is null unless the state is a Success whose userData has a non-null patternCode. In any
    // other case the grid is left out and only the top bar and the optional button show.
    val patternCode = (state as? Success)?.userData?.patternCode
    // The nullable modifier falls back to a bare Modifier when null, and fillMaxSize is then
    // applied to it.
    Scaffold(
        modifier = (modifier ?: Modifier).fillMaxSize(),
        topBar = { ResetButton(modifier = Modifier, onClick = onBack) },
        containerColor = LocalAccentColors.current.containerColor,
        contentColor = LocalAccentColors.current.contentColor
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (patternCode != null) {
                // matched is compared with true, so a false or null result does nothing and the
                // user stays on this screen.
                PasswordConfirm(patternCode) { matched -> if (matched == true) onVerified() }
            }
            // This is the same fixed-height slot as in PatternScreen, so the layout keeps its
            // height when enabled is false and no button is drawn.
            Box(Modifier.padding(bottom = 16.dp).height(Dimens.buttonHeight)) {
                if (enabled) {
                    // This uses the stock Refresh icon, not the cached vector that PatternScreen
                    // builds.
                    ActionButton(stringResource(R.string.fix_pattern), Icons.Outlined.Refresh, onForgot)
                }
            }
            Spacer(Modifier.weight(0.25f))
        }
    }
}
