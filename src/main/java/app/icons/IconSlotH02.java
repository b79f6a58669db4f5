package app.icons;

import B0.e_2;

public abstract class IconSlotH02 {

    /**
     * Shared static vector; any code may set it, default null.
     */
    public static e_2 vector;

}
