package app.backup2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compiled.call
import app.mail.ToggleState
import app.ui.accent.LocalAccentColors

// The two steps of the reminder dialog (LinkDialogContent): first the date, then the time. Both
// are called in compiled form, with the composer and changed flags last.

/** The date step: the date picker, then Cancel ([onCancel]) and Next ([onNext], on to the time step). */
@OptIn(ExperimentalMaterial3Api::class)
fun LinkDialogFrame(dateState: DatePickerState, onCancel: () -> Unit, onNext: () -> Unit, composer: Composer, changed: Int) =
    composer.call {
        Column {
            DatePicker(dateState, title = null, headline = null, showModeToggle = false)
            ReminderStepButtons(stringResource(2131820653), onCancel, stringResource(com.lanvavia.notes.R.string.next), onNext)
        }
    }

/** The time step: the time picker, then Cancel ([onDismiss]) and OK ([onSubmit], which sets the reminder). */
@OptIn(ExperimentalMaterial3Api::class)
fun LinkDialogDetails(timeState: TimePickerState, onDismiss: () -> Unit, onSubmit: () -> Unit, composer: Composer, changed: Int) =
    composer.call {
        Column(Modifier.padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            TimePicker(timeState)
            ReminderStepButtons(stringResource(2131820653), onDismiss, stringResource(com.lanvavia.notes.R.string.ok), onSubmit)
        }
    }

@androidx.compose.runtime.Composable
private fun ReminderStepButtons(dismissText: String, onDismiss: () -> Unit, confirmText: String, onConfirm: () -> Unit) {
    val color = LocalAccentColors.current.accent
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onDismiss) { Text(dismissText, color = color) }
        TextButton(onClick = onConfirm) { Text(confirmText, color = color) }
    }
}

/** The date step's Cancel: closes the dialog, then runs [onCancel]. */
class LinkSubmitAction(private val state: ToggleState, private val onCancel: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.setState(false)
        onCancel()
    }
}

/** The date step's Next: shows the time step. */
class LinkCancelAction(private val timeStepVisible: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        timeStepVisible.value = true
    }
}
