package app.icons;

import B0.e_2;

public abstract class IconSlotK {

    /**
     * Shared static vector slot, null until code assigns it here.
     */
    public static e_2 vector;

}
