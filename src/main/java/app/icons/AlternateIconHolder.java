package app.icons;

import graphics.VectorImage;

/**
 * Starts as null and nothing here sets it, so readers must handle null.
 */
public abstract class AlternateIconHolder  {
    public static VectorImage icon;
}
