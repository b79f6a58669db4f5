/*
 * Restart lambda for a format toggle. Called with a Composer, it re-invokes
 * NoteToolbarKt.FormatToggle with the icon pair, modifier, two colors, size and click callback
 * captured at construction. The Integer argument is unboxed but unused. The captured changed flags
 * are used instead, with the lowest bit set before ChangedFlags.update adjusts them. The defaults
 * mask passes through unchanged.
 */
package app.ui;

import core.Unit;
import functions.BiCallback;
import functions.Function0;
import runtime.ChangedFlags;
import runtime.Composer;
import vector.ImageVector;

public final class NoteIconComposable implements BiCallback {
    public final ImageVector icon;
    public final ImageVector alternateIcon;
    public final androidx.compose.ui.g_2 modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final float size;
    public final Function0 onClick;
    /**
     * These are the changed-flag bits recorded by the original call, read only in invoke.
     */
    public final int changed;
    public final int defaults;

    public NoteIconComposable(ImageVector icon, ImageVector alternateIcon, androidx.compose.ui.g_2 modifier, long primaryColor, long secondaryColor, float size, Function0 onClick, int changed, int defaults) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.onClick = onClick;
        this.changed = changed;
        this.modifier = modifier;
        this.defaults = defaults;
        this.icon = icon;
        this.alternateIcon = alternateIcon;
        this.size = size;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Setting bit 0 marks the call as forced. For example, a stored changed value of 4 becomes
        // 5 before the update.
        int changedFlags = ChangedFlags.update(this.changed | 1);
        ImageVector icon = this.icon;
        ImageVector alternateIcon = this.alternateIcon;
        androidx.compose.ui.g_2 modifier = this.modifier;
        long primaryColor = this.primaryColor;
        long secondaryColor = this.secondaryColor;
        Function0 onClick = this.onClick;
        float size = this.size;
        NoteToolbarKt.FormatToggle(icon, alternateIcon, modifier, primaryColor, secondaryColor, size, onClick, (Composer) obj, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
