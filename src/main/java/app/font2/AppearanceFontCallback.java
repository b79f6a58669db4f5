/*
 * Completes an asynchronous font load for a TextAppearance: either outcome marks the appearance
 * resolved and is passed on to the wrapped callback.
 */
package app.font2;

import D1.b_2;

import W4.N4_2;

import android.graphics.Typeface;

public final class AppearanceFontCallback extends b_2 {
    public final N4_2 callback;
    public final TextAppearance appearance;

    public AppearanceFontCallback(TextAppearance appearance, N4_2 callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void h(int error) {
        appearance.fontResolved = true;
        callback.a(error);
    }

    @Override
    public final void i(Typeface typeface) {
        // The appearance's style is applied again to the loaded typeface before it is stored, so
        // the font passed on carries the requested style.
        appearance.font = Typeface.create(typeface, appearance.style);
        appearance.fontResolved = true;
        Typeface font = appearance.font;
        callback.b(font, false);
    }
}
