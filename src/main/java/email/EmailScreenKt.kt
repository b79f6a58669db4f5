/*
 * Builds the e-mail entry UI. EmailTextField is a single-line field whose frame is drawn by
 * EmailBodyContent, and subject wraps the form in a Scaffold with a back bar and a save bar.
 * subject registers an activity-result launcher whose returned account name replaces the field
 * text. It also requests focus once on first composition. The same TextFieldState goes to the save
 * bar and the form, so picked, typed and saved text all come from one state.
 */
package email

import android.accounts.AccountManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.accent.LocalAccentColors

@Composable
internal fun EmailTextField(
    state: TextFieldState,
    modifier: Modifier,
) {
    BasicTextField(
        state = state,
        modifier = modifier.heightIn(min = 46.dp).fillMaxWidth(),
        textStyle = MaterialTheme.typography.bodyLarge.copy(color = LocalAccentColors.current.onBackground),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        lineLimits = TextFieldLineLimits.SingleLine,
        cursorBrush = SolidColor(LocalAccentColors.current.accent),
        decorator = EmailBodyContent(state),
    )
}

@Composable
fun subject(
    emailState: TextFieldState,
    onSave: (String) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    // If the picker is cancelled or returns no KEY_ACCOUNT_NAME extra, the chain stops at null and
    // the field keeps its text. Otherwise the name replaces the text and the cursor moves to its
    // end.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.let { emailState.setTextAndPlaceCursorAtEnd(it) }
    }

    // The Unit key runs this once per entry into composition. Effects run after composition, so
    // the focusRequester modifier in the form is already attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Scaffold(
        topBar = {
            BackTopBar(onBack = onBack)
        },
        bottomBar = {
            EmailSaveBar(emailState = emailState, onSave = onSave, context = context)
        },
        containerColor = LocalAccentColors.current.background,
        contentColor = LocalAccentColors.current.onBackground,
    ) { padding ->
        EmailFormContent(padding, emailState, focusRequester, launcher)
    }
}
