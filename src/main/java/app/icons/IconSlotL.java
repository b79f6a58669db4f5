package app.icons;

import B0.e_2;

public abstract class IconSlotL {

    /**
     * Static vector holder; default value null until assigned by callers.
     */
    public static e_2 vector;

}
