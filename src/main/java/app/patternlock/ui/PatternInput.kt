package app.patternlock.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.velsanor.CellValueMatcher
import app.velsanor.PatternValidator

/**
 * Setting a pattern in two draws. The first valid draw (at least 4 dots) is kept as a matcher, so
 * the second draw must repeat it; when it does, onSave gets the validators, the last of which holds
 * the pattern. canReset is true once the first draw is kept.
 */
@Composable
fun PatternInput(
    enabled: Boolean,
    canReset: Boolean,
    patterns: SnapshotStateList<PatternValidator>,
    onSave: (List<PatternValidator>) -> Unit,
) {
    Column(Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (!canReset) {
            MatcherPanel(false, !enabled, patterns) { pattern -> patterns.add(CellValueMatcher(pattern)) }
        } else {
            MatcherPanel(true, !enabled, patterns) { onSave(patterns.toList()) }
        }
    }
}
