/*
 * Stores each typed search query in a shared MutableState, so composables reading it recompose
 * with the new text.
 */
package app.notes;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a typed search query into the screen's query state.
 */
public final class QueryHandler implements Function1 {
    public final int kind;
    public final MutableState state;

    public QueryHandler(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object query) {
        // A non-String argument makes the cast throw; null passes through and is stored.
        this.state.setValue((String) query);
        return Unit.INSTANCE;
    }
}
