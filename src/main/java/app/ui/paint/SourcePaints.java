/*
 * Holds one shared Paint in SRC transfer mode, so drawing with it replaces destination pixels,
 * alpha included, instead of blending.
 */
package app.ui.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class SourcePaints {
    public static final Paint SOURCE_PAINT;

    static {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        SOURCE_PAINT = paint;
    }
}
