/*
 * A Voyager screen that fades in and out, handles back presses through an ActionRunner, and hosts
 * BiometricGate. When the gate finishes, ShowBiometricAction receives the navigator and whether
 * the stack held more than one screen at first composition; that flag is remembered without a key
 * and is never updated.
 */
package app.biometric

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.activity.compose.BackHandler
import app.ads.base.showHeaderPlain
import app.preferences.ActionRunner
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class BiometricScreen : Screen {

    override val key: String = uniqueScreenKey

    fun enter(lastEvent: StackEvent): EnterTransition = fadeIn()
    fun exit(lastEvent: StackEvent): ExitTransition = fadeOut()

    @Composable
    override fun Content() {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val nav = LocalNavigator.currentOrThrow
        val context = LocalContext.current

        // إذا هلقيان تاب تحت → في back
        val hasUnder = remember { nav.size > 1 }

        // The back handler is recreated whenever the resumed state flips
        key(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // The key group discards remembered values, so each flip builds a fresh ActionRunner
            // even for the same context; the flag is only read when Content recomposes.
            val onBackAction = remember(context) { ActionRunner(context, 2) }

            // Enabled unconditionally, so back never pops this screen by itself.
            BackHandler(enabled = true) { onBackAction() }
        }

        BiometricGate(
            onBiometricFinish = remember(nav) { ShowBiometricAction(hasUnder, nav) }
        )

        showHeaderPlain("BiometricScreen")
    }
}
