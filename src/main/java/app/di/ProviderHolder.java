package app.di;

import B0.e_2;

public abstract class ProviderHolder {
    /**
     * Static and unassigned here, so reads before assignment return null.
     */
    public static e_2 provider;
}
