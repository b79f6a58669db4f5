/*
 * Same layout as the primary holder, but colors is built with its own key and
 * SlotRenderer.EXPANDED_.
 */
package app.notes.ui;

public abstract class SecondaryPalette {
    public static final k0.g_2 colors;

    static {
        SlotRenderer firstRenderer = SlotRenderer.EXPANDED_;
        colors = new k0.g_2(-1957379252, false, firstRenderer);

        SlotRenderer secondRenderer = SlotRenderer.ROW_;
        new k0.g_2(1633795304, false, secondRenderer);
    }
}
