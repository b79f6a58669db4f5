package app.icons;

import B0.e_2;

public abstract class IconSlotK0 {

    /**
     * One public vector field, left null until something sets it.
     */
    public static e_2 vector;

}
