package app.compiled;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The changed flags a restart lambda passes back to its composable (updateChangedFlags). The
 * runtime's function is internal to Kotlin callers; Java can call it.
 */
public final class ChangedFlags {

    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
