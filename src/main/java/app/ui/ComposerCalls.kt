package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

// Kotlin code written in compiled Compose form (an explicit Composer) cannot call a composable
// directly; these run one composable call in that composer's composition.

/** Runs [content] in the composition of this composer. */
@Suppress("UNCHECKED_CAST")
fun Composer.call(changed: Int = 0, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, changed)
}

/** stringResource(id) read in the composition of this composer. */
fun Composer.string(id: Int): String {
    var text = ""
    call { text = stringResource(id) }
    return text
}

/** stringResource for code in compiled Compose form. */
fun stringResource(id: Int, composer: Composer): String = composer.string(id)
