/*
 * Composable lambda that keeps the note options menu's twelve values and two change masks. When
 * called, it passes them to NoteScreenKt.NoteOptionsMenu.
 */
package app.ui;

public final class ToolbarComposable implements W9.e_2 {
    public final boolean $undoEnabled;
    public final boolean $redoEnabled;
    public final boolean $canSave;
    public final boolean $canPaste;
    public final boolean $hasClipboard;
    public final W9.a $onBack;
    public final W9.a $onUndo;
    public final W9.a $onRedo;
    public final W9.a $onCopy;
    public final W9.a $onPaste;
    public final W9.a $onShare;
    public final W9.c_2 $onStateChange;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameter order, with onStateChange in seventh place, is the order invoke uses. The field
     * list puts it last, so follow this signature rather than the fields when editing the call.
     */
    public ToolbarComposable(boolean undoEnabled, boolean redoEnabled, boolean canSave, boolean canPaste,
            boolean hasClipboard, W9.a onBack, W9.c_2 onStateChange,
            W9.a onUndo, W9.a onRedo, W9.a onCopy,
            W9.a onPaste, W9.a onShare, int changed, int changed1) {
        this.$undoEnabled = undoEnabled;
        this.$redoEnabled = redoEnabled;
        this.$canSave = canSave;
        this.$canPaste = canPaste;
        this.$hasClipboard = hasClipboard;
        this.$onBack = onBack;
        this.$onStateChange = onStateChange;
        this.$onUndo = onUndo;
        this.$onRedo = onRedo;
        this.$onCopy = onCopy;
        this.$onPaste = onPaste;
        this.$onShare = onShare;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int argument is read and dropped, and the composer is the first argument cast to
        // c0.l. $$changed gets bit 0 set, so 2 becomes 3, and $$changed1 goes through as stored.
        c0.l composer = (c0.l) obj;
        NoteScreenKt.NoteOptionsMenu(this.$undoEnabled, this.$redoEnabled, this.$canSave, this.$canPaste, this.$hasClipboard, this.$onBack, this.$onStateChange, this.$onUndo,
                this.$onRedo, this.$onCopy, this.$onPaste, this.$onShare, composer,
                c0.S0_2.a(this.$$changed | 1), c0.S0_2.a(this.$$changed1));
        return J9.z_2.a;
    }

}
