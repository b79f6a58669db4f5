/*
 * Turns one function-reference type into many zero-argument actions. Each instance holds a
 * receiver and a kind code, and invoke casts the receiver to the type that kind expects, then
 * makes one call or state change on it. Instances share no state with each other. If a receiver's
 * type does not match its kind, the cast fails with a ClassCastException when invoke runs. Every
 * branch ends by returning Unit, so any instance can serve as a plain click or dismiss action.
 */
package app.backup2

import androidx.lifecycle.viewModelScope
import android.content.DialogInterface as DismissFunction
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.backup.settings.SettingsViewModel
import app.mail.ToggleState
import app.notes.calendar.CalendarViewModel
import app.notes.ui2.NoteFeedViewModel
import app.notes.voyager.StateTransformFactory
import app.preferences.BooleanPrefUpdate
import app.ui.LoadingState
import app.ui.SyncingState
import app.backup2.ListViewModelState as ViewModelState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Bound function references used as dialog and screen actions, selected by [kind]. */
class DialogActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Dispatches on kind. Any kind not listed, such as a negative number or anything above 28,
     * falls through to dismissing the receiver as a DialogInterface.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 through 4 close a toggle by clearing its flag, while kinds 8–10, 12, 13, 20,
            // 22, 24 and 26–28 open one by setting it.
            0, 1, 2, 3, 4 -> (receiver as ToggleState).state = false
            5 -> (receiver as NoteFeedViewModel).toggleAllSelected()
            6 -> (receiver as SettingsViewModel).toggleAutoSync()
            7 -> (receiver as SettingsViewModel).sync()
            8, 9, 10 -> (receiver as ToggleState).state = true
            11 -> {
                val activityLauncher = receiver as ActivityLauncher
                // runCatching swallows any failure from launching the image-only media picker, so
                // a launch that throws does nothing and does not crash.
                runCatching { activityLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
            }
            12, 13 -> (receiver as ToggleState).state = true
            14 -> (receiver as NoteFeedViewModel).refresh()
            15 -> {
                val preferences = (receiver as CalendarViewModel).preferences
                preferences.updatePreferences(BooleanPrefUpdate(2))
            }
            16 -> (receiver as app.ui.ViewModelState).finish()
            17 -> {
                (receiver as app.ui.ViewModelState).notificationDeniedPermanently()
            }
            18 -> (receiver as ViewModelState).reset()
            19 -> {
                val viewModelState = receiver as ViewModelState
                // processTasks is launched in the view model's scope, so its lifetime follows the
                // view model rather than the caller of this action.
                viewModelState.viewModelScope.launch { viewModelState.processTasks() }
            }
            20 -> (receiver as ToggleState).state = true
            21 -> {
                val viewModelState = receiver as ViewModelState
                viewModelState.isExpanded.value = !viewModelState.isExpanded.value
            }
            22 -> (receiver as ToggleState).state = true
            23 -> {
                val viewModelState = receiver as ViewModelState
                viewModelState.isFilterEnabled.value = !viewModelState.isFilterEnabled.value
                // reload runs after the flip, so it sees the new filter value; for example, false
                // becomes true and then the list reloads.
                viewModelState.reload()
            }
            24 -> (receiver as ToggleState).state = true
            25 -> {
                val viewModelState = receiver as ViewModelState
                val status = viewModelState.status
                // Start a sync only when none is already running and a source is set.
                if (status.value !is LoadingState && status.value !is SyncingState && viewModelState.source != null) {
                    // The sync is launched in the view model's scope, and the guard above stops a
                    // second sync from starting while the status is loading or syncing.
                    viewModelState.viewModelScope.launch { viewModelState.sync() }
                }
            }
            26, 27, 28 -> (receiver as ToggleState).state = true
            else -> (receiver as DismissFunction).dismiss()
        }
        return Unit
    }
}
