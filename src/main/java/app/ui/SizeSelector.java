/*
 * Picks one of two float sizes based on two flags and a Boolean state.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SizeSelector implements Function0 {
    public final boolean collapsed;
    public final boolean expanded;
    public final float collapsedSize;
    public final float expandedSize;
    public final MutableState stateFlow;

    public SizeSelector(boolean collapsed, boolean expanded, float collapsedSize, float expandedSize, MutableState stateFlow) {
        this.collapsed = collapsed;
        this.expanded = expanded;
        this.collapsedSize = collapsedSize;
        this.expandedSize = expandedSize;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        float size;
        // expandedSize is returned only when collapsed is false, the state holds false and
        // expanded is true; every other combination yields collapsedSize. The state is read only
        // when collapsed is false, and a value that is not a Boolean throws a ClassCastException.
        if (this.collapsed) {
            size = this.collapsedSize;
        } else if (((Boolean) this.stateFlow.getValue()).booleanValue()) {
            size = this.collapsedSize;
        } else if (this.expanded) {
            size = this.expandedSize;
        } else {
            size = this.collapsedSize;
        }

        return size;
    }

}
