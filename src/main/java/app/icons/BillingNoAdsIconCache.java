package app.icons;

import B0.e_2;

/**
 * Static slot for one shared icon; it holds null until assigned.
 */
public abstract class BillingNoAdsIconCache {
    public static e_2 icon = null;
}
