/*
 * Captures the arguments of a NoteTextFieldsKt.EditableTextField call and replays them with a
 * Composer each time it is invoked, returning Unit.a. The call takes two flag words: flags gets
 * its lowest bit set before S0_2.a, while changedBits goes through S0_2.a without that change.
 */
package app.notes.ui;

import androidx.compose.ui.Modifier;

import c0.Composer;
import c0.S0_2;

import e1.L_2;

import J9.Unit;

import O.v1_2;

import W9.Function0;
import W9.Function1;
import W9.Function2;

import Y0.Y_2;

public final class TextFieldLambda implements Function2 {
    public final L_2 style;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final Y_2 attributes;
    public final boolean readOnly;
    public final boolean enabled;
    public final int maxLines;
    public final v1_2 visualTransform;
    public final int minLines;
    public final Function0 onClick;
    public final int flags;
    public final int changedBits;

    /**
     * Parameters follow the EditableTextField argument order, with the Composer inserted just
     * before the two flag words.
     */
    public TextFieldLambda(L_2 style, Function1 onValueChange, Modifier modifier, String text, long color, Y_2 attributes, boolean readOnly, boolean enabled, int maxLines, v1_2 visualTransform, int minLines, Function0 onClick, int flags, int changedBits) {
        this.style = style;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.attributes = attributes;
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.visualTransform = visualTransform;
        this.minLines = minLines;
        this.onClick = onClick;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // W9.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, flags 2 reaches S0_2.a as 3, while changedBits 2 reaches it as 2.
        int changed = S0_2.a(this.flags | 1);
        int changed2 = S0_2.a(this.changedBits);
        // Reading minLines and onClick into locals first passes the same values as reading the
        // fields directly.
        int i = this.minLines;
        Function0 function0 = this.onClick;
        NoteTextFieldsKt.EditableTextField(this.style, this.onValueChange, this.modifier, this.text, this.color, this.attributes, this.readOnly, this.enabled, this.maxLines, this.visualTransform, i, function0, composer, changed, changed2);
        return Unit.a;
    }
}
