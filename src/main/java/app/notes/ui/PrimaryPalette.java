/*
 * Exposes as colors one k0.g_2 created at class load from a fixed int key, false and
 * SlotRenderer.ANIMATED_VISIBILITY_.
 */
package app.notes.ui;

public abstract class PrimaryPalette {
    public static final k0.g_2 colors;

    static {
        SlotRenderer firstRenderer = SlotRenderer.ANIMATED_VISIBILITY_;
        colors = new k0.g_2(1721356637, false, firstRenderer);

        SlotRenderer secondRenderer = SlotRenderer.BOX_CONTENT_;
        new k0.g_2(1970399666, false, secondRenderer);
    }
}
