package app.icons;

import B0.e_2;

public abstract class IconSlotI02 {

    /**
     * Static vector slot; null until some caller assigns a value.
     */
    public static e_2 vector;

}
