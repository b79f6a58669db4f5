package app.ui.accent;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * The column scope compiled code passes to ColumnScope's composables. Its object is internal to
 * Compose, so Kotlin cannot name it; Java can.
 */
final class LayoutScopes {

    private LayoutScopes() {
    }

    static ColumnScope column() {
        return ColumnScopeInstance.INSTANCE;
    }
}
