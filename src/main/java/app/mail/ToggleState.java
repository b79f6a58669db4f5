/*
 * A single boolean kept in Compose snapshot state with structural equality. Reads inside
 * composition are tracked, and setting the value it already holds counts as no change.
 */
package app.mail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ToggleState {
    private final MutableState<Boolean> state;

    public ToggleState(boolean z) {
        this.state = SnapshotStateKt.mutableStateOf(z, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final boolean getState() {
        return this.state.getValue().booleanValue();
    }

    public final void setState(boolean z) {
        this.state.setValue(Boolean.valueOf(z));
    }
}
