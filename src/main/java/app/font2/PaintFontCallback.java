/*
 * Wraps another callback so that a font delivered later is applied to one TextPaint, through the
 * owning TextAppearance, before the result is passed on; errors are passed on unchanged.
 */
package app.font2;

import W4.N4_2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintFontCallback extends N4_2 {
    public final TextAppearance appearance;
    public final N4_2 callback;
    public final Context context;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, N4_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void a(int error) {
        callback.a(error);
    }

    @Override
    public final void b(Typeface typeface, boolean fromCache) {
        TextPaint paint = this.paint;
        // The paint is updated first, so the wrapped callback sees it already styled.
        appearance.applyTypefaceToPaint(context, paint, typeface);
        callback.b(typeface, fromCache);
    }
}
