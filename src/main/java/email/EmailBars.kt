package email

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.backup2.ClickAction
import app.preferences.StringPrefUpdate
import app.preferences.UserPreferencesRepository
import app.ui.accent.LocalAccentColors
import com.lanvavia.notes.R

/** Top bar of the e-mail screen: only the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BackTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/** Empties the field. */
@Composable
internal fun ClearTextButton(state: TextFieldState) {
    IconButton(onClick = { state.clearText() }) {
        Icon(Icons.Filled.Close, contentDescription = null, tint = LocalAccentColors.current.textSecondary)
    }
}

/** Saves the typed address when it is one; otherwise says it is not. */
@Composable
internal fun EmailSaveBar(emailState: TextFieldState, onSave: (String) -> Unit, context: Context) {
    Button(
        // The app's own check (kind 6): an address like a@b.c is saved, anything else is refused with a toast.
        onClick = ClickAction(6, onSave, emailState, context),
        modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = LocalAccentColors.current.accent),
    ) {
        Text(stringResource(R.string.email_save))
    }
}

/** Stores [email] as the recovery e-mail; returns once it is written. */
internal suspend fun UserPreferencesRepository.setEmail(email: String) {
    userPreferences.updateData { StringPrefUpdate(email, 1)(it.toBuilder()).build() }
}

/** Opens the system chooser of the device's Google accounts; the result carries the account name. */
internal fun ActivityResultLauncher<Intent>.pickAccount() {
    launch(AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null))
}
