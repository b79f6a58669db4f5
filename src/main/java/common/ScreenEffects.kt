package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.notes.voyager.LifecycleEffectOnceScope
import app.ui.FunctionSwitch
import cafe.adriel.voyager.core.screen.Screen

/**
 * While the screen is shown, app-open ads stay off: FunctionSwitch kind 26 clears the flag and
 * installs the handler that sets it again when the screen goes.
 */
@Composable
fun ScreenEffects(screen: Screen) {
    DisposableEffect(screen.key) {
        val scope = LifecycleEffectOnceScope(screen.key, 1)
        FunctionSwitch(26).invoke(scope)
        onDispose { scope.onDispose?.invoke() }
    }
}
