/*
 * Zero-argument toolbar action that first runs onDone and then toggles one toolbar mode. Case 0
 * handles RECORD, and any other case handles INSERT.
 */
package app.ui;

public final class RecordModeAction implements kotlin.jvm.functions.Function0 {
    public final int caseId;
    public final kotlin.jvm.functions.Function0 $onDone;
    public final kotlin.jvm.functions.Function1 $onSetMode;
    /**
     * This toolbar state is captured once at construction. A later change elsewhere is not seen by
     * an instance that has already been built.
     */
    public final ToolbarState currentState;

    public RecordModeAction(kotlin.jvm.functions.Function0 onDone, kotlin.jvm.functions.Function1 onSetMode,
            ToolbarState toolbarState, int caseId) {
        this.caseId = caseId;
        this.$onDone = onDone;
        this.$onSetMode = onSetMode;
        this.currentState = toolbarState;
    }

    @Override
    public final Object invoke() {
        ToolbarState next;

        // The target mode is compared with the captured currentState. If they are equal, the
        // setter receives null; otherwise it receives the target. For case 0, INSERT leads to
        // RECORD and RECORD leads to null.
        switch (this.caseId) {
            case 0:
                this.$onDone.invoke();
                kotlin.jvm.functions.Function1 function1 = this.$onSetMode;
                ToolbarState state = this.currentState;
                if (state == ToolbarState.RECORD) {
                    next = null;
                } else {
                    next = ToolbarState.RECORD;
                }
                function1.invoke(next);
                return kotlin.Unit.INSTANCE;
            default:
                this.$onDone.invoke();
                kotlin.jvm.functions.Function1 function12 = this.$onSetMode;
                ToolbarState state2 = this.currentState;
                if (state2 == ToolbarState.INSERT) {
                    next = null;
                } else {
                    next = ToolbarState.INSERT;
                }
                function12.invoke(next);
                return kotlin.Unit.INSTANCE;
        }
    }

}
