package app.icons;

import B0.e_2;

public abstract class IconSlotF {

    /**
     * One shared vector, left null until some caller assigns it.
     */
    public static e_2 vector;

}
