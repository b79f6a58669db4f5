/*
 * Replays ItemListHelpers.NumberPicker with the stored items, item content, modifier,
 * NumberPickerColors, header and footer content, and two further arguments.
 */
package app.notes.ui;

import c0.S0_2;

import java.util.List;

public final class PickerListComposable implements W9.e_2 {
    public final List items;
    /**
     * Despite its name, this int is a data argument to NumberPicker; the mask that goes through
     * S0_2.a is changedBits2.
     */
    public final int changedBits;
    public final W9.h_2 itemContent;
    public final androidx.compose.ui.g_2 modifier;
    public final NumberPickerColors colors;
    public final G.N_2 scope;
    public final A.y_2 config;
    public final W9.e_2 header;
    public final W9.e_2 footer;
    public final int changedBits2;

    public PickerListComposable(List items, int changedBits, k0.g_2 itemContent, androidx.compose.ui.g_2 modifier,
            NumberPickerColors colors, G.N_2 scope, A.y_2 config, W9.e_2 header, W9.e_2 footer, int changedBits2) {
        this.items = items;
        this.changedBits = changedBits;
        // The field is typed W9.h_2 but only ever receives the constructor's k0.g_2 argument,
        // which is why invoke can cast it back.
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.colors = colors;
        this.scope = scope;
        this.config = config;
        this.header = header;
        this.footer = footer;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on changedBits2 here, unlike the other picker holders, which adjust
        // their first mask.
        int flags = S0_2.a(this.changedBits2 | 1);
        ItemListHelpers.NumberPicker(this.items, this.changedBits, (k0.g_2) this.itemContent,
                this.modifier, this.colors, this.scope, this.config,
                this.header, this.footer, composer, flags);
        return J9.z_2.a;
    }
}
