/*
 * Two more shared k0.g_2 values built the same way, from the THIRD and FOURTH ThemeKeyContents
 * entries.
 */
package app.widget;

public abstract class ThemeKeysAlt {
    public static final k0.g_2 thirdKey = new k0.g_2(399130256, false, ThemeKeyContents.THIRD);
    public static final k0.g_2 fourthKey = new k0.g_2(-885718264, false, ThemeKeyContents.FOURTH);
}
