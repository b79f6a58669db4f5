/*
 * Reads a text-appearance style resource into fields and turns them into a Typeface and TextPaint
 * settings. When hasFontResource finds a font, it is loaded and applied at once; otherwise a
 * system typeface from the family name or fontType is applied, and the resource is requested with
 * a callback. The font and fontResolved fields are shared by every path: once fontResolved is set,
 * loadFont returns the cached font and fetchFont reports it without loading.
 */
package app.font2;

import D1.b_2;
import D1.n_2;

import W4.M4_2;
import W4.N4_2;
import W4.O4_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public final String fontFamily;
    public final int fontResId;
    public final int fontType;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final int style;
    public final ColorStateList textColor;
    public float textSize;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public Typeface font;
    public boolean fontResolved = false;

    public TextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, e5.a.y);
        textSize = a.getDimension(0, 0.0f);
        textColor = M4_2.b(context, a, 3);
        M4_2.b(context, a, 4);
        M4_2.b(context, a, 5);
        style = a.getInt(2, 0);
        fontType = a.getInt(1, 1);
        int fontNameIndex = 10;
        // Index 12 takes precedence over 10 when present, and fontResId and fontFamily are both
        // read from the chosen index.
        if (a.hasValue(12)) {
            fontNameIndex = 12;
        }
        fontResId = a.getResourceId(fontNameIndex, 0);
        fontFamily = a.getString(fontNameIndex);
        a.getBoolean(14, false);
        shadowColor = M4_2.b(context, a, 6);
        shadowDx = a.getFloat(7, 0.0f);
        shadowDy = a.getFloat(8, 0.0f);
        shadowRadius = a.getFloat(9, 0.0f);
        a.recycle();

        TypedArray ta = context.obtainStyledAttributes(resId, e5.a.q);
        // hasLetterSpacing lets applyTypefaceToPaint leave the paint's spacing untouched when the
        // style sets none, instead of forcing 0.
        hasLetterSpacing = ta.hasValue(0);
        letterSpacing = ta.getFloat(0, 0.0f);
        ta.recycle();
    }

    /**
     * Fills font only while it is null: first from fontFamily, then from fontType (1 sans-serif, 2
     * serif, 3 monospace, anything else default), each time created with style.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.font;
        int style = this.style;
        if (typeface == null) {
            String fontFamily = this.fontFamily;
            if (fontFamily != null) {
                this.font = Typeface.create(fontFamily, style);
            }
        }
        if (this.font == null) {
            int type = fontType;
            Typeface base;
            if (type != 1) {
                if (type == 2) {
                    base = Typeface.SERIF;
                } else if (type != 3) {
                    base = Typeface.DEFAULT;
                } else {
                    base = Typeface.MONOSPACE;
                }
            } else {
                base = Typeface.SANS_SERIF;
            }
            this.font = Typeface.create(base, style);
        }
    }

    /**
     * Returns the cached font once resolved. Otherwise it loads fontResId through n_2.a, restyles
     * a non-null result and lets resolveTypeface fill any gap. It sets fontResolved even after a
     * failure, so later calls do not retry.
     */
    public final Typeface loadFont(Context context) {
        if (fontResolved) {
            return font;
        }
        Typeface typeface = null;
        if (!context.isRestricted()) {
            try {
                int i = fontResId;
                ThreadLocal threadLocal = n_2.a;
                if (!context.isRestricted()) {
                    typeface = n_2.a(context, i, new TypedValue(),
                        0, null, false, false);
                }
                // A null result clears font, so resolveTypeface below falls back to the family
                // name or fontType.
                this.font = typeface;
                if (this.font != null)
                    this.font = Typeface.create(this.font, this.style);
            } catch (Resources.NotFoundException | UnsupportedOperationException e) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }
        resolveTypeface();
        this.fontResolved = true;
        return this.font;
    }

    /**
     * Reports the font through callback.b with true when it is available now. Otherwise it starts
     * a load whose AppearanceFontCallback stores the font and calls back later. Exceptions become
     * callback.a(1) for a missing resource and callback.a(-3) for anything else.
     */
    public final void fetchFont(Context context, N4_2 callback) {
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }
        int i = fontResId;
        // With no font resource there is nothing more to load, so the fallback from
        // resolveTypeface is final.
        if (i == 0) {
            this.fontResolved = true;
        }
        if (fontResolved) {
            callback.b(font, true);
            return;
        }
        try {
            b_2 fontCallback = new AppearanceFontCallback(this, callback);
            ThreadLocal threadLocal = n_2.a;
            if (context.isRestricted()) {
                fontCallback.a(-4);
            } else {
                n_2.a(context, i, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // Failures also set fontResolved, so later loadFont calls return the fallback font.
            this.fontResolved = true;
            callback.a(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            this.fontResolved = true;
            callback.a(-3);
        }
    }

    public final boolean hasFontResource(Context context) {
        int i = fontResId;
        Typeface typeface = null;
        if (i != 0) {
            ThreadLocal threadLocal = n_2.a;
            if (!context.isRestricted()) {
                typeface = n_2.a(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * Applies the font, then the text and shadow colors for the paint's drawableState, using each
     * list's default color as the fallback. With no textColor the paint is opaque black; with no
     * shadowColor the shadow color is 0, which is transparent.
     */
    public final void applyTo(Context context, TextPaint paint, N4_2 callback) {
        applyFont(context, paint, callback);
        int color = 0xFF000000;
        ColorStateList colorStateList = textColor;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(paint.drawableState, colorStateList.getDefaultColor());
        }
        paint.setColor(color);
        int shadowColorValue = 0;
        ColorStateList shadowColorList = shadowColor;
        if (shadowColorList != null) {
            shadowColorValue = shadowColorList.getColorForState(paint.drawableState, shadowColorList.getDefaultColor());
        }
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
    }

    /**
     * When a font resource is available, the loaded font is applied at once. Otherwise the
     * fallback typeface is applied first, and the PaintFontCallback given to fetchFont reapplies
     * the final font to the same paint, either immediately or when loading completes.
     */
    public final void applyFont(Context context, TextPaint paint, N4_2 callback) {
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, paint, loadFont(context));
            return;
        }
        resolveTypeface();
        applyTypefaceToPaint(context, paint, this.font);
        fetchFont(context, new PaintFontCallback(this, context, paint, callback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface typeface) {
        Typeface config = O4_2.c(context.getResources().getConfiguration(), typeface);
        if (config != null) {
            typeface = config;
        }
        paint.setTypeface(typeface);
        // Simulate the requested style bits that the typeface itself lacks.
        int fakeStyle = style & (~typeface.getStyle());
        // E.g. style 3 (bold and italic) on a typeface whose style is 1 leaves fakeStyle 2: no
        // fake bold, but a -0.25 skew imitates italic.
        paint.setFakeBoldText((fakeStyle & 1) != 0);
        paint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(textSize);
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
