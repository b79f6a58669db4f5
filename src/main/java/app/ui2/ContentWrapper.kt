package app.ui2

import androidx.compose.runtime.Composable

/**
 * Composable wrapper that renders the given content.
 */
public class ContentWrapper(
    private val kind: Int,
    private val content: @Composable () -> Unit
) {
    @Composable
    public operator fun invoke() {
        // Renders content as given, adding no layout or state of its own.
        content()
    }
}
