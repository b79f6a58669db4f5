/*
 * Two-argument composable wrapper that holds a confirm callback and a cancel callback. Depending
 * on a mode number, it passes them either to NoteScreenKt.DeleteRestoreBar or to
 * TrashComponents.TrashActions.
 */
package app.ui;

import trash.TrashComponents;

public final class ConfirmActionComposable implements W9.e_2 {
    public final int mode;
    public final W9.a $onCancel;
    public final W9.a $onConfirm;
    public final int changed;

    public ConfirmActionComposable(W9.a onConfirm, W9.a onCancel, int changed, int mode) {
        this.mode = mode;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 selects DeleteRestoreBar, and every other mode value falls to TrashActions. Both
        // forward changed with bit 0 set before it goes through c0.S0_2.a, so changed 4 goes
        // through as 5. The int second argument is read and discarded.
        int i = mode;

		c0.l composer = (c0.l) obj;
        ((Number) obj2).intValue();

        switch (i) {
            case 0:
                W9.a onConfirm = $onConfirm;
                W9.a onCancel = $onCancel;
                NoteScreenKt.DeleteRestoreBar(onConfirm, onCancel, composer, c0.S0_2.a(this.changed | 1));

                return J9.z_2.a;
            default:
                W9.a onConfirm2 = $onConfirm;
                W9.a onCancel2 = $onCancel;
                TrashComponents.TrashActions(onConfirm2, onCancel2, composer, c0.S0_2.a(this.changed | 1));

                return J9.z_2.a;
        }
    }

}
