package app.icons;

import B0.e_2;

public abstract class IconSlotQ0 {

    /**
     * Static vector slot, null by default, replaceable by any caller.
     */
    public static e_2 vector;

}
