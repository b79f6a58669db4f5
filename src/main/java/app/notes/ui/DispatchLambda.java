/*
 * Replays one of two composables with a stored payload, long value and int flags: variant 0 calls
 * GalleryImages.LoadingPlaceholder with the payload as a Modifier, and any other variant calls
 * DrawingComposablesKt.ExpandableIcon with it as a MailItem.
 */
package app.notes.ui;

import app.drawing.ui.DrawingComposablesKt;
import app.mail.MailItem;

import androidx.compose.ui.Modifier;

import c0.Composer;
import c0.S0_2;

import J9.Unit;

import W9.Function2;

public final class DispatchLambda implements Function2 {
    public final int variant;
    public final Object payload;
    public final long value;
    public final int index;

    /**
     * index is used only as a flag word, with its lowest bit set before S0_2.a, not as a position.
     */
    public DispatchLambda(Object payload, long value, int index, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.value = value;
        this.index = index;
    }

    @Override // W9.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int changed = S0_2.a(this.index | 1);
                GalleryImages.LoadingPlaceholder((Modifier) this.payload, this.value, composer, changed);
                return Unit.a;
            default:
                int changed2 = S0_2.a(this.index | 1);
                // A payload that is not a MailItem throws ClassCastException here.
                DrawingComposablesKt.ExpandableIcon((MailItem) this.payload, this.value, composer, changed2);
                return Unit.a;
        }
    }
}
