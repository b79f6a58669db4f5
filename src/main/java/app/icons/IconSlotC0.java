package app.icons;

import B0.e_2;

/**
 * Static slot for one e_2 value; null until something assigns it.
 */
public abstract class IconSlotC0 {
   public static e_2 icon;
}
