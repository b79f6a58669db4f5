package app.icons;

import B0.e_2;

public abstract class IconSlotJ0 {

    /**
     * Holds a shared vector; Java leaves it null until assigned.
     */
    public static e_2 vector;

}
