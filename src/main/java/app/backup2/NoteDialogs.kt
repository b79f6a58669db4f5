/*
 * Shows a bottom sheet that asks the user to type an expected string before an action runs.
 * showConfirmSheet draws nothing unless its toggle state is visible. Otherwise it hosts
 * confirmTextInput and passes in a cancel callback that dismisses the sheet. The input is a
 * single-line, email-style field that takes focus when it first appears. The confirm button
 * compares the field's text with the expected string and runs onConfirm only on an exact match;
 * otherwise it shows a short toast.
 */
package app.backup2

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notes.ui.ElevatedTextButton as AppButton
import app.components.AppTextField
import app.mail.ToggleState
import app.design.AppTheme
import app.ui.dismiss
import app.ui.isVisible

@Composable
fun showConfirmSheet(state: ToggleState, s: String?, onConfirm: () -> Unit) {
    // Returning early takes the sheet out of composition, so the remembered text field state and
    // focus requester start fresh each time the sheet opens.
    if (!state.isVisible()) return
    AppBottomSheet(
        state,
        PaddingValues(12.dp, 28.dp, 12.dp, 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        confirmTextInput(s, onCancel = { state.dismiss() }, onConfirm = onConfirm)
    }
}

@Composable
private fun confirmTextInput(s: String?, onCancel: () -> Unit, onConfirm: () -> Unit) {
    val context = LocalContext.current
    val inputState = remember { TextFieldState() }
    val focusRequester = remember { FocusRequester() }
    // Focus the input as soon as the sheet content is shown.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Text(
        stringResource(2131821055),
        color = AppTheme.colors.text,
        style = AppTheme.typography.body
    )
    Spacer(Modifier.height(32.dp))
    AppTextField(
        inputState,
        Modifier.defaultMinSize(minHeight = 30.dp).fillMaxWidth().focusRequester(focusRequester),
        textStyle = AppTheme.typography.body.copy(
            color = AppTheme.colors.text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        ),
        singleLine = true,
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Email,
        lineLimits = TextFieldLineLimits.SingleLine
    )
    HorizontalDivider(thickness = 2.dp, color = AppTheme.colors.primary)
    Spacer(Modifier.height(32.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppButton(
            stringResource(2131820653),
            Modifier.weight(1f),
            containerColor = AppTheme.colors.secondary,
            contentColor = AppTheme.colors.text,
            onClick = onCancel
        )
        // This button is enabled only once something has been typed, so an empty field never
        // reaches the comparison below.
        AppButton(
            stringResource(2131820955),
            Modifier.weight(1f),
            inputState.text.isNotEmpty(),
            AppTheme.colors.primary,
            AppTheme.colors.onPrimary,
            onClick = {
                // Confirms only when the typed text matches the expected one.
                if (inputState.text.toString() == s) {
                    // The comparison is exact and case-sensitive, with no trimming. If the
                    // expected string is null, no input can match, so the button can only show the
                    // toast. On a match, the sheet is dismissed before onConfirm runs.
                    onCancel()
                    onConfirm()
                } else {
                    // The toast uses the same string resource as the prompt text shown above the
                    // field.
                    Toast.makeText(context, 2131821055, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}
