/*
 * Shows a lock screen and ties it to a biometric state holder obtained from rememberActivityState.
 * BiometricGate runs LockStateWatcher from two effects: one restarts whenever the holder's state
 * value changes, the other on every return to RESUMED. The unlock button goes through TaskRunner,
 * built from the same holder and finish callback.
 */
package app.biometric

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import app.ads.base.WebViewHelpers
import app.ads.base.findHostContext
import app.icons.LockIcon
import app.notes.ui.defaultTextButton
import com.lanvavia.notes.R
import app.ui.accent.LocalAccentColors
import app.backup2.TaskRunner

@Composable
fun LockScreen(
    onUnlock: () -> Unit
) {
    val colors = LocalAccentColors.current
    val title = stringResource(R.string.biometric_screen)
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(40.dp))
        Icon(LockIcon.getLock(), contentDescription = null)
        // The two weighted spacers split the leftover height equally, centring the title and
        // button below the icon.
        Spacer(Modifier.weight(1f))

        Text(
            text = title,
            modifier = Modifier.padding(bottom = 16.dp),
            color = colors.textPrimary,
            style = MaterialTheme.typography.bodyLarge
        )

        defaultTextButton(stringResource(R.string.unlock), onUnlock)
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun BiometricGate(onBiometricFinish: () -> Unit) {
    val context = LocalContext.current
    // Keyed on onBiometricFinish, so a new lambda gets a new wrapper; kind 0 casts its argument to
    // Boolean and finishes only on true.
    val callback = remember(onBiometricFinish) { ActionCallback(0, onBiometricFinish) }
    val authState = WebViewHelpers.rememberActivityState(callback)
    // Null when no host is found; the lifecycle watcher then returns at once, and only the state
    // effect runs.
    val lifecycle = context.findHostContext()?.lifecycle

    // مراقبة التغيير في حالة البايومتريك
    // وانتظار حتى يتم التحقق منها
    val state = authState.stateFlow.value
    // The state is read during composition, so a new value restarts this effect and cancels any
    // watcher still in its delay.
    LaunchedEffect(state) {
        LockStateWatcher(authState, onBiometricFinish).watch()
    }

    // مراقبة دورة الحياة عند عودة المستخدم
    val currentOnFinish by rememberUpdatedState(onBiometricFinish)
    // The effect is not keyed on the callback; rememberUpdatedState lets it call the newest one
    // without restarting.
    LaunchedEffect(lifecycle, authState) {
        LifecycleStateWatcher(lifecycle, authState) { currentOnFinish() }.watch()
    }

    val onBackAction = remember(authState, onBiometricFinish) { TaskRunner(2, authState, onBiometricFinish) }

    // ظهور شاشة اللوك
    LockScreen { onBackAction() }
}
