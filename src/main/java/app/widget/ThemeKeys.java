/*
 * Two shared k0.g_2 values, built once at class load, each from a fixed number, false and a
 * content object.
 */
package app.widget;

public abstract class ThemeKeys {
    public static final k0.g_2 firstKey = new k0.g_2(1630131696, false, ThemeKeyContent.INSTANCE);
    public static final k0.g_2 secondKey = new k0.g_2(-1274068263, false, ThemeKeyContents.SECOND);
}
