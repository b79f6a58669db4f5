package app.notes.voyager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ads.base.ResultLauncherUtils
import cafe.adriel.voyager.core.screen.Screen

/**
 * Calls [onResult] once a result has been stored under [screen]'s key in the navigator's result
 * store. The entry stays there, so the screen that launched [screen] still receives it when
 * [screen] leaves the stack.
 */
@Composable
fun <T> ResultEffect(screen: Screen, onResult: (T) -> Unit) {
    val store = ResultLauncherUtils.rememberResultViewModel<Any>()
    val result = store.results[screen.key]
    LaunchedEffect(result) {
        @Suppress("UNCHECKED_CAST")
        if (result != null) onResult(result as T)
    }
}
