/*
 * Stores the arguments of a GalleryImages.ImagePager call and replays them with the Composer each
 * time it is invoked, returning Unit.a.
 */
package app.notes.ui;

import androidx.compose.ui.Modifier;

import c0.Composer;
import c0.S0_2;

import J9.Unit;

import W9.Function1;
import W9.Function2;

import java.util.List;

public final class ComposeArgsLambda implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final Function1 leading;
    public final Function1 trailing;
    public final int width;
    public final int height;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    public ComposeArgsLambda(List items, Modifier modifier, Function1 leading, Function1 trailing, int width, int height, boolean enabled, int flags, int extraFlags) {
        this.items = items;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // W9.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags gets its lowest bit set before S0_2.a, so 4 becomes 5; extraFlags is passed to
        // ImagePager unchanged.
        int changed = S0_2.a(this.flags | 1);
        GalleryImages.ImagePager(this.items, this.modifier, this.leading, this.trailing, this.width, this.height, this.enabled, composer, changed, this.extraFlags);
        return Unit.a;
    }
}
