package app.ui;

import c0.t0_2;
import kotlin.jvm.functions.Function0;

public final class SizeSelector implements Function0 {
    public final boolean collapsed;
    public final boolean expanded;
    public final float collapsedSize;
    public final float expandedSize;
    public final t0_2 stateFlow;

    public SizeSelector(boolean collapsed, boolean expanded, float collapsedSize, float expandedSize, t0_2 stateFlow) {
        this.collapsed = collapsed;
        this.expanded = expanded;
        this.collapsedSize = collapsedSize;
        this.expandedSize = expandedSize;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        float size;
        // Gives expandedSize only when not collapsed, stateFlow holds false, and expanded is true.
        // Every other combination gives collapsedSize. stateFlow must hold a Boolean.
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
