package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compiled.call
import app.notes.ui.defaultTextButton

/** The app's text button as compiled code calls it (AccentContentLambda kind 2): text and click; the rest are defaults. */
object AppButtons {
    @Suppress("UNUSED_PARAMETER")
    fun textButton(
        modifier: Modifier?, text: String, containerColor: Long, contentColor: Long, style: Any?, shape: Any?,
        enabled: Boolean, onClick: () -> Unit, icon: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.call { defaultTextButton(text, onClick, modifier ?: Modifier) }
    }
}
