package app.icons;

import B0.e_2;

public abstract class IconSlotN {

    /**
     * One shared vector field; Java initializes it to null here.
     */
    public static e_2 vector;

}
