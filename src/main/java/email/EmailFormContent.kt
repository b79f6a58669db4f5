/*
 * Lays out the body of the e-mail form as a centred, scrollable column: an explanatory text, the
 * e-mail field and a button that opens the account picker. The caller owns the TextFieldState, the
 * focus requester and the launcher, and this function only wires them in. The field is bound to
 * the focus requester, so the caller can focus it on entry. The button hands the launcher to
 * pickAccount, and the caller's launcher callback handles what comes back.
 */
package email

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.accent.LocalAccentColors
import app.notes.ui.BasicNoteButton

@Composable
internal fun EmailFormContent(
    padding: PaddingValues,
    state: TextFieldState,
    focusRequester: FocusRequester,
    launcher: ActivityResultLauncher<Intent>,
) {
    // Modifier order matters here. The Scaffold padding is applied before verticalScroll, so
    // scrolling stays inside the bars. The 8 dp side padding comes after it, so that padding
    // scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131820603),
            modifier = Modifier
                .padding(top = 16.dp, bottom = 42.dp)
                .padding(horizontal = 32.dp),
            color = LocalAccentColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        // focusRequester is attached to this field so that the caller's focus request lands here
        // rather than on the button.
        EmailTextField(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp)
                .focusRequester(focusRequester),
        )

        // The bound reference calls pickAccount on this same launcher on each click. Any result is
        // delivered to the callback registered where the launcher was created.
        BasicNoteButton(
            onClick = launcher::pickAccount,
            content = NoteBasicButtonContent,
        )
        Spacer(Modifier.weight(1f))
    }
}
