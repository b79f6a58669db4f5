package app.ui;

/**
 * caseId 0 toggles RECORD and any other value toggles INSERT. Both run onDone first.
 */
public final class RecordModeAction implements W9.a {
    public final int caseId;
    public final W9.a $onDone;
    public final W9.c_2 $onSetMode;
    public final ToolbarState currentState;

    public RecordModeAction(W9.a onDone, W9.c_2 onSetMode,
            ToolbarState toolbarState, int caseId) {
        this.caseId = caseId;
        this.$onDone = onDone;
        this.$onSetMode = onSetMode;
        this.currentState = toolbarState;
    }

    @Override
    public final Object invoke() {
        ToolbarState next;

        switch (this.caseId) {
            case 0:
                this.$onDone.invoke();
                W9.c_2 function1 = this.$onSetMode;
                ToolbarState state = this.currentState;
                // Choosing the mode that is already active passes null, which clears it. From any
                // other state, including INSERT or null, it switches to RECORD.
                if (state == ToolbarState.RECORD) {
                    next = null;
                } else {
                    next = ToolbarState.RECORD;
                }
                function1.invoke(next);
                return J9.z_2.a;
            default:
                this.$onDone.invoke();
                W9.c_2 function12 = this.$onSetMode;
                ToolbarState state2 = this.currentState;
                // Same rule mirrored: INSERT goes to null, and RECORD or null goes to INSERT.
                if (state2 == ToolbarState.INSERT) {
                    next = null;
                } else {
                    next = ToolbarState.INSERT;
                }
                function12.invoke(next);
                return J9.z_2.a;
        }
    }

}
