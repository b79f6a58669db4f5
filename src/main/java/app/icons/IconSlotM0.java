package app.icons;

import B0.e_2;

public abstract class IconSlotM0 {

    /**
     * Holds one vector, null by default, assignable from any class.
     */
    public static e_2 vector;

}
