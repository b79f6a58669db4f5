/*
 * Shows a bottom sheet that explains how to add the notes widget, driven by a shared ToggleState.
 * showWidgetTutorial composes the sheet only while the state is set, and clearing the state from
 * either close path removes it. The sheet body comes from WidgetTutorialSheetContent, which wraps
 * showHelpDialog with a close action. showHelpDialog lays out a title, three numbered steps built
 * by showStepRow and a close button. showStepRow bolds one quoted phrase within each step.
 */
@file:JvmName("WidgetDialogs")

package app.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.base.showHeaderAnimated
import app.mail.ToggleState
import app.notes.ui.defaultTextButton
import app.ui.accent.LocalAccentColors
import com.lanvavia.notes.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bottom sheet with the widget tutorial, shown only while the state is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showWidgetTutorial(state: ToggleState) {
    // When the state is false nothing is composed, so clearing it removes the sheet on the next
    // recomposition.
    if (!state.getState()) return

    // With partial expansion skipped, the sheet opens fully and hide() goes straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val accentColors = LocalAccentColors.current

    // Swiping the sheet away or tapping outside it clears the state.
    ModalBottomSheet(
        onDismissRequest = { state.setState(false) },
        sheetState = sheetState,
        containerColor = accentColors.sheetContainerColor,
        contentColor = accentColors.sheetContentColor
    ) {
        WidgetTutorialSheetContent(scope, sheetState, state)
    }

    // Called with the key widget_tutorial on every composition in which the state is set.
    showHeaderAnimated("widget_tutorial")
}

/** The tutorial sheet's body: the help steps; closing hides the sheet, then clears the state. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WidgetTutorialSheetContent(scope: CoroutineScope, sheetState: SheetState, state: ToggleState) {
    // The state is cleared only in invokeOnCompletion, after the hide job ends or is cancelled;
    // clearing it first would drop the sheet from composition before it slides away.
    showHelpDialog(onDismiss = {
        scope.launch { sheetState.hide() }.invokeOnCompletion { state.setState(false) }
    })
}

@Composable
fun showHelpDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.padding(start = 16.dp, end = 16.dp, top = 32.dp)) {
        Text(
            text = stringResource(R.string.how_to_add_notes_widget),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(32.dp))
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            showStepRow(
                index = 1,
                text = stringResource(R.string.widget_instruction_step_1),
                boldText = null
            )
            // boldText is the same quoted title that is appended to the text, so indexOf finds it:
            // a step string "Tap" and title Note give Tap "Note", with characters 4 to 10 in bold.
            showStepRow(
                index = 2,
                text = "${stringResource(R.string.widget_instruction_step_2)} \"${stringResource(R.string.move_note_dialog_title_note)}\"",
                boldText = "\"${stringResource(R.string.move_note_dialog_title_note)}\""
            )
            // The bold phrase is looked up in the step_3 string; if that string lacks the quoted
            // text, the step shows without bold.
            showStepRow(
                index = 3,
                text = stringResource(R.string.widget_instruction_step_3),
                boldText = "\"${stringResource(R.string.add_to_home_screen)}\""
            )
        }
        defaultTextButton(
            text = stringResource(R.string.close),
            modifier = Modifier.padding(bottom = 16.dp, top = 40.dp).fillMaxWidth(),
            onClick = { onDismiss() }
        )
    }
}

@Composable
fun showStepRow(index: Int, text: String, boldText: String? = null) {
    // Marks the first occurrence of boldText in bold
    val annotatedString = remember(text, boldText) {
        // Rebuilt only when text or boldText changes; if addStyle throws, the exception is printed
        // and the text stays unstyled.
        AnnotatedString.Builder(text).apply {
            try {
                if (boldText != null) {
                    val startIndex = text.indexOf(boldText)
                    val endIndex = startIndex + boldText.length
                    // indexOf returns -1 when boldText is absent, so no span is added and endIndex
                    // goes unused.
                    if (startIndex >= 0) {
                        addStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = startIndex,
                            end = endIndex
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.toAnnotatedString()
    }

    // The number has its own Text and the step text takes the rest of the width through weight, so
    // wrapped lines stay indented past the number.
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = "$index. ",
            fontSize = 16.sp
        )
        Text(
            text = annotatedString,
            modifier = Modifier.weight(1f, true),
            fontSize = 16.sp
        )
    }
}
