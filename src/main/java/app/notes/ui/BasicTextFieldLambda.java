/*
 * Captures every argument of a NoteTextFieldsKt.SearchBar call so the call can be replayed later
 * as a two-argument function that takes a Composer. Each invoke reads only the stored fields plus
 * the Composer, so repeated invocations pass the same values apart from the Composer. The two
 * changed-flag words go through S0_2.a before the call, while defaultFlags is passed unchanged.
 */
package app.notes.ui;

import androidx.compose.ui.Modifier;

import c0.Composer;
import c0.S0_2;

import C.t_2;

import J9.Unit;

import Q.b_2;
import Q.h_2;
import Q.i_2;

import W9.Function0;
import W9.Function2;

import Y0.Y_2;

/**
 * All twenty fields are final and set once in the constructor, so an instance always replays the
 * same arguments.
 */
public final class BasicTextFieldLambda implements Function2 {
    public final i_2 state;
    public final Modifier modifier;
    public final String text;
    public final long seed;
    public final Y_2 textStyle;
    public final boolean readOnly;
    public final boolean enabled;
    public final boolean singleLine;
    public final int maxLines;
    public final Function0 onImeAction;
    public final int minLines;
    public final int minHeight;
    public final int keyboardType;
    public final b_2 layout;
    public final h_2 selection;
    public final t_2 decoration;
    public final Function2 contentBlock;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Parameters follow the SearchBar argument order, with the Composer placed just before the
     * three int flag words in invoke.
     */
    public BasicTextFieldLambda(i_2 state, Modifier modifier, String text, long seed, Y_2 textStyle, boolean readOnly, boolean enabled, boolean singleLine, int maxLines, Function0 onImeAction, int minLines, int minHeight, int keyboardType, b_2 layout, h_2 selection, t_2 decoration, Function2 contentBlock, int changedFlags, int changedFlags2, int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.text = text;
        this.seed = seed;
        this.textStyle = textStyle;
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.onImeAction = onImeAction;
        this.minLines = minLines;
        this.minHeight = minHeight;
        this.keyboardType = keyboardType;
        this.layout = layout;
        this.selection = selection;
        this.decoration = decoration;
        this.contentBlock = contentBlock;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // W9.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; any other type throws
        // ClassCastException from these casts.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets its lowest bit forced on before S0_2.a: changedFlags 6
        // becomes 7, while changedFlags2 reaches S0_2.a as is.
        int changed = S0_2.a(this.changedFlags | 1);
        int changed2 = S0_2.a(this.changedFlags2);
        NoteTextFieldsKt.SearchBar(this.state, this.modifier, this.text, this.seed, this.textStyle, this.readOnly, this.enabled, this.singleLine, this.maxLines, this.onImeAction, this.minLines, this.minHeight, this.keyboardType, this.layout, this.selection, this.decoration, this.contentBlock, composer, changed, changed2, this.defaultFlags);
        return Unit.a;
    }
}
