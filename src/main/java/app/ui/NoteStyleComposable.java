/*
 * Restart lambda shared by three composables, chosen by which constructor ran: mode 0 redraws
 * NoteToolbarKt.ColorIndicator, mode 1 NoteCardKt.SectionHeader, and mode 2 NoteCardKt.DateLabel.
 * payload holds a different type in each mode and invoke casts it by mode, so mode and payload
 * must come from the same constructor. Each branch sets bit 0 of the stored changed flags before
 * ChangedFlags.update and uses the Composer argument.
 */
package app.ui;

import core.Unit;
import app.backup2.ClickAction;
import functions.BiCallback;
import functions.Function0;
import kotlinx.datetime.Instant;
import runtime.ChangedFlags;
import runtime.Composer;

public final class NoteStyleComposable implements BiCallback {
    /**
     * The constructor fixes this value: 0 for the Function0 form, 1 for ClickAction, and 2 for
     * Instant.
     */
    public final int mode;
    public final long color;
    public final boolean selected;
    public final androidx.compose.ui.g_2 modifier;
    public final Object payload;
    public final int changed;

    public NoteStyleComposable(long color, boolean selected, androidx.compose.ui.g_2 modifier, Function0 function0, int changed) {
        this.mode = 0;
        this.color = color;
        this.selected = selected;
        this.modifier = modifier;
        this.payload = function0;
        this.changed = changed;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((Integer) obj2).getClass();
                int changedFlags = ChangedFlags.update(this.changed | 1);
                long color = this.color;
                boolean selected = this.selected;
                androidx.compose.ui.g_2 modifier = this.modifier;
                Function0 function0 = (Function0) this.payload;
                NoteToolbarKt.ColorIndicator(color, selected, modifier, function0, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int changedFlags2 = ChangedFlags.update(this.changed | 1);
                // This cast holds because the only constructor that sets mode 1 stores a
                // ClickAction here.
                ClickAction clickAction = (ClickAction) this.payload;
                androidx.compose.ui.g_2 modifier2 = this.modifier;
                long color2 = this.color;
                NoteCardKt.SectionHeader(clickAction, modifier2, this.selected, color2, (Composer) obj, changedFlags2);
                return Unit.INSTANCE;
            // default serves mode 2, the only other value any constructor sets.
            default:
                ((Integer) obj2).getClass();
                int changedFlags3 = ChangedFlags.update(this.changed | 1);
                Instant instant = (Instant) this.payload;
                long color3 = this.color;
                // The argument order differs from SectionHeader: selected comes before the
                // modifier here, and color comes after it.
                NoteCardKt.DateLabel(instant, this.selected, this.modifier, color3, (Composer) obj, changedFlags3);
                return Unit.INSTANCE;
        }
    }

    public NoteStyleComposable(ClickAction clickAction, androidx.compose.ui.g_2 modifier, boolean selected, long color, int changed) {
        this.mode = 1;
        this.payload = clickAction;
        this.modifier = modifier;
        this.selected = selected;
        this.color = color;
        this.changed = changed;
    }

    public NoteStyleComposable(Instant instant, boolean selected, androidx.compose.ui.g_2 modifier, long color, int changed) {
        this.mode = 2;
        this.payload = instant;
        this.selected = selected;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }
}
