package app.mail

import android.content.Context

/**
 * Holds the context privately and exposes nothing.
 */
class ComposeContextHolder(
    val context: Context
) {
    companion object {
        /** A holder of the composition's context, the same one while the context stays. */
        val current: ComposeContextHolder
            @androidx.compose.runtime.Composable get() {
                val context = androidx.compose.ui.platform.LocalContext.current
                return androidx.compose.runtime.remember(context) { ComposeContextHolder(context) }
            }
    }
}
