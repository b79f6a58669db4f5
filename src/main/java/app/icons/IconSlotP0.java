package app.icons;

import B0.e_2;

public abstract class IconSlotP0 {

    /**
     * Shared static vector; stays null until some caller sets it.
     */
    public static e_2 vector;

}
