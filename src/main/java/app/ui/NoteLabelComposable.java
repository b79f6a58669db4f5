/*
 * Restart lambda that redraws a labeled icon button. It passes the captured icon, label, click
 * callback, modifier and tint filter to NoteToolbarKt.LabeledIconButton with the supplied
 * Composer. The changed flags get bit 0 set and then pass through ChangedFlags.update, while
 * defaults is forwarded as stored. The Integer argument is only unboxed.
 */
package app.ui;

import core.Unit;
import functions.BiCallback;
import functions.Function0;
import graphics.TintFilter;
import runtime.ChangedFlags;
import runtime.Composer;
import vector.ImageVector;

public final class NoteLabelComposable implements BiCallback {
    public final ImageVector icon;
    public final String label;
    public final Function0 onClick;
    public final androidx.compose.ui.g_2 modifier;
    public final TintFilter tintFilter;
    public final int changed;
    public final int defaults;

    public NoteLabelComposable(ImageVector icon, String label, Function0 onClick, androidx.compose.ui.g_2 modifier, TintFilter tintFilter, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.tintFilter = tintFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // For example, changed 0 becomes 1, so the redraw is forced.
        int changedFlags = ChangedFlags.update(this.changed | 1);
        ImageVector icon = this.icon;
        String label = this.label;
        Function0 onClick = this.onClick;
        androidx.compose.ui.g_2 modifier = this.modifier;
        TintFilter tintFilter = this.tintFilter;
        NoteToolbarKt.LabeledIconButton(icon, label, onClick, modifier, tintFilter, (Composer) obj, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
