package app.icons;

import B0.e_2;

public abstract class IconHolderK0 {
    /**
     * Shared slot for one e_2. It starts null, and nothing in this class assigns it.
     */
    public static e_2 icon = null;
}
