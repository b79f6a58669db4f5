package app.compiled.names

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.compiled.call
import app.mail.ToggleState

// Facades of app files under the names compiled code in app/backup2 calls them by (Kotlin cannot
// name a file facade). Kept apart from Backup2Names.kt while those files are not yet in the build.

/** app.ui.accent's facade: LocalAccentColors. */
object AccentChipKt {
    val LocalAccentColors get() = app.ui.accent.LocalAccentColors
}

/** app/backup2/DialogsKt.kt's facade: DialogBase called with a composer (default mask last: padding, arrangement, alignment, dismissOnClickOutside). */
object DialogsKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun DialogBase(
        state: ToggleState, padding: PaddingValues?, arrangement: Arrangement.Vertical?, alignment: Alignment.Horizontal?,
        dismissOnClickOutside: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        app.backup2.DialogBase(
            state,
            if (defaults.given(1) && padding != null) padding else PaddingValues(0.dp),
            if (defaults.given(2) && arrangement != null) arrangement else Arrangement.Top,
            if (defaults.given(3) && alignment != null) alignment else Alignment.CenterHorizontally,
            if (defaults.given(4)) dismissOnClickOutside else false,
        ) { (content as (ColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0) }
    }
}
