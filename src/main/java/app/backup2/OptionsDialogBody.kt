package app.backup2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compiled.names.CompiledColumnScopes

/**
 * The options dialog's body (kind 0): composes [content] in the dialog's column, skipping when
 * nothing changed.
 */
class OptionsDialogBody(private val kind: Int, private val content: ComposableLambda) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(CompiledColumnScopes.a, composer, 0)
        }
    }
}
