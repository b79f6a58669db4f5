package app.icons;

import B0.e_2;

public abstract class IconSlotN0 {

    /**
     * Static vector slot, null until something assigns it a value.
     */
    public static e_2 vector;

}
