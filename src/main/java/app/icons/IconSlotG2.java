package app.icons;

import B0.e_2;

public abstract class IconSlotG2 {

    /**
     * Holds one shared vector; stays null until something sets it.
     */
    public static e_2 vector;

}
