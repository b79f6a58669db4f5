// The launcher activity's helpers under the names MainActivity gives them, pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package activity

import android.content.Context
import android.print.PrintManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.preferences.PreferencesState
import app.ui.compose.BackupSyncCoroutine
import app.ui.compose.ClearCacheCoroutine
import app.ui.compose.PreferenceSyncCoroutine
import app.ui.compose.PrintScreenContent
import app.ui.compose.WindowBackgroundCoroutine
import com.lanvavia.notes.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/** IntentExtraSupplier */
typealias ActivityValueProvider = app.ui.compose.IntentExtraSupplier
/** ContextCallback */
typealias InjectionListener = app.ui.compose.ContextCallback
/** LaunchAction */
typealias LaunchAction = app.ui.compose.LaunchAction
/** BackPressCallback */
typealias MainBackCallback = app.ui.compose.BackPressCallback
/** StateMatcher */
typealias SplashKeepCondition = app.ui.compose.StateMatcher

/** ClearCacheCoroutine as a coroutine block */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun BackgroundStartupTask(activity: MainActivity, continuation: Nothing?) = ClearCacheCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
/** BackupSyncCoroutine as a coroutine block */
@Suppress("UNUSED_PARAMETER")
fun SignInCheckTask(activity: MainActivity, continuation: Nothing?): suspend CoroutineScope.() -> Unit = { BackupSyncCoroutine(activity).run() }
/** PreferenceSyncCoroutine as a coroutine block */
@Suppress("UNUSED_PARAMETER")
fun UiStateCollector(activity: MainActivity, state: MutableState<PreferencesState>, continuation: Nothing?): suspend CoroutineScope.() -> Unit = { PreferenceSyncCoroutine(activity, state).run() }
/** WindowBackgroundCoroutine as a coroutine block */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WindowColorEffect(context: Context, background: Color, continuation: Nothing?) = WindowBackgroundCoroutine(context, background.value.toLong(), null) as suspend CoroutineScope.() -> Unit
/** PrintScreenContent */
@Composable
fun MainContent(state: MutableState<PreferencesState>, activity: MainActivity, printManager: PrintManager?) = PrintScreenContent(state, activity, printManager)()
