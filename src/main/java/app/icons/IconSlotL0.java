package app.icons;

import B0.e_2;

public abstract class IconSlotL0 {

    /**
     * Shared vector slot; starts null, and any code can replace it.
     */
    public static e_2 vector;

}
