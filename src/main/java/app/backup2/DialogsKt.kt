/*
 * Builds Compose dialogs driven by a ToggleState: a dialog is drawn only while its flag is true,
 * and clearing the flag removes it on the next recomposition. DialogBase wraps Dialog around a
 * padded Column. showConfirmDialog fills that Column with a title, a message and one or two
 * buttons, and DefaultConfirmDialog passes its arguments through to showConfirmDialog under other
 * names. With closeOnConfirm set, each button clears the flag before running its callback. An
 * optional screen name is sent to RouteHelpers.trackScreen while the dialog is shown.
 */
package app.backup2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.AppTheme
import app.ui.RouteHelpers
import app.ui.dismiss
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.mail.ToggleState
import app.notes.ui.defaultTextButton

@Composable
fun DialogBase(
    state: ToggleState,
    padding: PaddingValues = PaddingValues(0.dp),
    arrangement: Arrangement.Vertical = Arrangement.Top,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    dismissOnClickOutside: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // Returning early leaves nothing in the composition, so a false flag hides the dialog without
    // any separate close call.
    if (!state.state) return
    // Dismiss requests from the dialog go to the state's dismiss. usePlatformDefaultWidth = false
    // lets the content set its own width instead of the platform's default dialog width.
    Dialog(state::dismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = arrangement,
            horizontalAlignment = alignment,
            content = content
        )
    }
}

@Composable
fun showConfirmDialog(
    state: ToggleState,
    title: String,
    content: String,
    secondaryText: String? = null,
    screenName: String? = null,
    confirmText: String = stringResource(2131820653),
    onSecondary: () -> Unit = {},
    onConfirm: () -> Unit = {},
    closeOnConfirm: Boolean = true,
    contentTextSize: TextUnit = 20.sp
) {
    // This check repeats the one in DialogBase so that the screen tracking at the end runs only
    // while the dialog is visible.
    if (!state.state) return
    DialogBase(
        state = state,
        padding = PaddingValues(start = 12.dp, top = 28.dp, end = 12.dp, bottom = 18.dp)
    ) {
        Text(
            text = title,
            color = AppTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = content,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.bodyText,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.copy(fontSize = contentTextSize, fontWeight = FontWeight.Medium)
        )
        Spacer(Modifier.height(32.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons read this one flag. When closeOnConfirm is true, either button clears
            // the state before its callback runs, so the callback finds the dialog already closed.
            val closeFlag = closeOnConfirm
            defaultTextButton(
                confirmText,
                modifier = Modifier.weight(1f),
                containerColor = AppTheme.colors.confirmButton,
                contentColor = AppTheme.colors.primaryText,
                onClick = {
                    if (closeFlag) state.state = false
                    onConfirm()
                }
            )
            // When secondaryText is null, only the confirm button is drawn, and with weight 1 it
            // fills the whole row.
            if (secondaryText != null) {
                defaultTextButton(
                    secondaryText,
                    modifier = Modifier.weight(1f),
                    containerColor = AppTheme.colors.cancelButton,
                    contentColor = AppTheme.colors.cancelButtonText,
                    onClick = {
                        if (closeFlag) state.state = false
                        onSecondary()
                    }
                )
            }
        }
    }
    if (screenName != null) {
        // This call sits in the composable body, so it runs on every composition while the dialog
        // is visible, not just once when it opens.
        RouteHelpers.trackScreen(screenName, null)
    }
}

/** [showConfirmDialog] under the parameter names the drawing screen uses; dismissing runs [onDismiss]. */
@Composable
fun DefaultConfirmDialog(state: ToggleState, title: String, message: String, confirmText: String, tag: String?, cancelText: String?, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    showConfirmDialog(state, title, message, cancelText, tag, confirmText, onDismiss, onConfirm)
