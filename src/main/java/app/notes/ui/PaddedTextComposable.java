/*
 * Defers drawing an icon: invoke builds a modifier from the stored padding and passes it, with the
 * image, label and color, to CompiledIcon.b, unless the early check returns first.
 */
package app.notes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledComposer;
import app.compiled.names.CompiledIcon;
import app.compiled.names.CompiledSize;

public final class PaddedTextComposable implements W9.e_2 {
    public final float padding;
    public final ImageVector icon;
    public final String label;
    public final long color;

    public PaddedTextComposable(float padding, ImageVector icon, String label, long color) {
        this.padding = padding;
        this.icon = icon;
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When bits 0–1 equal 2, mutableComposer.x() decides whether N() is called and invoke
        // returns without drawing.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            CompiledComposer mutableComposer = new CompiledComposer(composer);
            if (mutableComposer.x()) {
                mutableComposer.N();
                return J9.z_2.a;
            }
        }

        // A fresh modifier from Modifier.Companion is used, so no caller-supplied modifier reaches
        // the icon.
        Modifier padded =
                CompiledSize.j(
                        Modifier.Companion, this.padding);

        CompiledIcon.b(
                this.icon, this.label, padded, this.color, composer, 0, 0);

        return J9.z_2.a;
    }
}
