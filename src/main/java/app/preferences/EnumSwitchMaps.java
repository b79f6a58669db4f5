/*
 * Builds lookup arrays that turn an enum constant's ordinal into a small case label, for switch
 * statements over NoteSorting, AppTheme, NoteViewType, NoteLayout, SortOrder and AccentColor. Each
 * array is sized from the enum's values(), so every ordinal has a slot, and a slot that is never
 * written keeps 0. The tables are filled once, when the class is first initialized, and the four
 * public fields are not reassigned after that.
 */
package app.preferences;

import app.notes.ui.NoteLayout;
import app.notes.ui.SortOrder;
import app.ui.accent.AccentColor;

public abstract class EnumSwitchMaps {
    /**
     * NoteSorting ordinals 1 to 4 hold labels 1 to 4; ordinal 0 keeps 0, which matches no label.
     */
    public static final int[] $SwitchMap$app$preferences$NoteSorting;
    public static final int[] $SwitchMap$app$preferences$AppTheme;
    public static final int[] $SwitchMap$app$preferences$NoteViewType;
    public static final int[] $SwitchMap$app$notes$ui$NoteLayout;

    static {
        // Array indices are the enum constants' ordinals.
        int[] sortingMap = new int[NoteSorting.values().length];
        // Each write sits in its own try, so a NoSuchFieldError for one entry is dropped and the
        // other entries are still filled.
        try {
            sortingMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sortingMap[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sortingMap[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sortingMap[4] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$preferences$NoteSorting = sortingMap;
        int[] themeMap = new int[AppTheme.values().length];
        try {
            themeMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            themeMap[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            themeMap[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            themeMap[4] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            themeMap[5] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$preferences$AppTheme = themeMap;
        // Only ordinal 1 gets a label here; ordinal 0 and any later ordinals stay 0.
        int[] viewTypeMap = new int[NoteViewType.values().length];
        try {
            viewTypeMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$preferences$NoteViewType = viewTypeMap;
        int[] layoutMap = new int[NoteLayout.values().length];
        try {
            layoutMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$notes$ui$NoteLayout = layoutMap;
        // Unlike the arrays above, ordinal 0 gets a label too, so ordinals 0 to 3 map to 1 to 4;
        // for example, ordinal 2 gives 3.
        int[] sortOrderMap = new int[SortOrder.values().length];
        try {
            sortOrderMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SortOrder sortOrder = SortOrder.MODIFIED_TIME;
            sortOrderMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SortOrder sortOrder = SortOrder.MODIFIED_TIME;
            sortOrderMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SortOrder sortOrder = SortOrder.MODIFIED_TIME;
            sortOrderMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // This follows the SortOrder pattern: ordinals 0 to 4 map to labels 1 to 5.
        int[] accentMap = new int[AccentColor.values().length];
        try {
            accentMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AccentColor accentColor = AccentColor.ORANGE;
            accentMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AccentColor accentColor = AccentColor.ORANGE;
            accentMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AccentColor accentColor = AccentColor.ORANGE;
            accentMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AccentColor accentColor = AccentColor.ORANGE;
            accentMap[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
    }
}
