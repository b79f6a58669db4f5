package app.backup2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.compiled.call
import app.compiled.names.given
import app.mail.ToggleState

// The dialogs of this package as code in compiled Compose form calls them: the parameters in
// order, then the composer, the changed flags and the default mask (bit n = parameter n left to
// its default).

/** [DialogBase] with an explicit composer; [content] is the compiled ColumnScope lambda. */
@Suppress("UNCHECKED_CAST")
fun DialogBase(
    state: ToggleState,
    padding: PaddingValues?,
    arrangement: Arrangement.Vertical?,
    alignment: Alignment.Horizontal?,
    dismissOnClickOutside: Boolean,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.call {
    DialogBase(
        state,
        if (defaults.given(1) && padding != null) padding else PaddingValues(0.dp),
        if (defaults.given(2) && arrangement != null) arrangement else Arrangement.Top,
        if (defaults.given(3) && alignment != null) alignment else Alignment.CenterHorizontally,
        defaults.given(4) && dismissOnClickOutside,
        // A compiled lambda is called as the Function3 it compiles to (a cast to the composable type
        // checks one parameter); one made by composableLambda through its own invoke.
    ) { if (content is ComposableLambda) content(this, currentComposer, 0) else (content as (ColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0) }
}
