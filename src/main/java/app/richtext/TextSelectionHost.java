/*
 * A contract for objects that report whether they are active, expose a selection callback, draw
 * from a TextLayoutParams and adjust a measure result for a NoteContent.
 */
package app.richtext;

import Y0.S_2;

public interface TextSelectionHost {
    public static final DefaultColors Default = DefaultColors.INSTANCE;

    W9.c_2 getSelectionCallback();

    boolean isActive();

    void drawLayout(x0.g_2 drawScope, S_2 layoutDirection, long j, TextLayoutParams textLayoutParams, float f, float f2);

    Y0.c_2.b_2 measure(Y0.c_2.b_2 result, NoteContent content);
}
