package app.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.backup2.DateRangeValidator
import app.backup2.DialogBase
import app.backup2.LinkDialogContent
import app.backup2.NoteSettingsAction
import app.backup2.TaskRunner
import app.backup2.showConfirmDialog
import app.mail.ToggleState
import app.notes.voyager.CallbackDispatcher
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.lanvavia.notes.R
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/**
 * The dialogs the top bar's reminder button opens (MultiCaseAction 8): the reminder's date and
 * time ([reminderDialog], LinkDialogContent, set on the note by CallbackDispatcher 16 and saved at
 * once, so its alarm is set even when the editor is left before the next auto-save), the way to
 * the exact-alarm setting ([exactAlarmDialog], TaskRunner 11) and the notification permission
 * ([notificationDialog], NoteSettingsAction 0: the app's notification settings once the request
 * was refused for good, else the request).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
internal fun ReminderDialogs(
    viewModel: ViewModelState,
    context: Context,
    permission: PermissionState,
    notificationDeniedPermanently: Boolean,
    reminderDialog: ToggleState,
    exactAlarmDialog: ToggleState,
    notificationDialog: ToggleState,
) {
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    DialogBase(reminderDialog) {
        // The pickers start on the note's reminder, else on now.
        val start = (viewModel.reminderTime.value ?: Clock.System.now()).toLocalDateTime(TimeZone.currentSystemDefault())
        val dateState = rememberDatePickerState(
            initialSelectedDateMillis = start.date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds(),
            selectableDates = remember { DateRangeValidator() },
        )
        val timeState = rememberTimePickerState(start.hour, start.minute)
        val timeStep = remember { mutableStateOf(false) }
        LinkDialogContent(timeState, reminderDialog, dateState, context, { CallbackDispatcher(16, viewModel)(it); viewModel.autoSave() }, { }, timeStep)
            .invoke(currentComposer, 0)
    }
    showConfirmDialog(
        exactAlarmDialog,
        stringResource(R.string.reminder_exact_alarm_title),
        stringResource(R.string.reminder_exact_alarm_message),
        secondaryText = stringResource(R.string.cancel),
        confirmText = stringResource(R.string.settings),
        onConfirm = { TaskRunner(11, settingsLauncher, context)() },
    )
    showConfirmDialog(
        notificationDialog,
        stringResource(R.string.reminder_notification_title),
        stringResource(R.string.reminder_notification_message),
        secondaryText = stringResource(R.string.cancel),
        confirmText = stringResource(R.string.reminder_notification_allow),
        onConfirm = { NoteSettingsAction(notificationDeniedPermanently, settingsLauncher, context, permission)() },
    )
}
