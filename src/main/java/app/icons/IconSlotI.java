package app.icons;

import B0.e_2;

public abstract class IconSlotI {

    /**
     * One shared vector field, null by default, settable by anyone.
     */
    public static e_2 vector;

}
