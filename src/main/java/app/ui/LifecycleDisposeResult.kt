package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Disposing the effect takes [observer] off [owner]'s lifecycle again. */
class LifecycleDisposeResult(
    val key: Any?,
    val owner: LifecycleOwner,
    val observer: LifecycleObserver,
    val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
