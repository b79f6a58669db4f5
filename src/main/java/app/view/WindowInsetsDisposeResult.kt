package app.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Leaving the effect shows the system bars again (a null controller does nothing); [kind] tells the callers apart. */
class WindowInsetsDisposeResult(
    @JvmField val controller: WindowInsetsControllerCompat?,
    @JvmField val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        controller?.show(WindowInsetsCompat.Type.systemBars())
    }
}
