package app.icons;

import B0.e_2;

public abstract class IconSlotG0 {

    /**
     * Static vector slot, null by default until code assigns one.
     */
    public static e_2 vector;

}
