/*
 * Holds a shared entries list of all twelve java.time.Month constants, JANUARY to DECEMBER, built
 * once when the class is initialized.
 */
package app.backup2;

import app.ads.base.EnumEntriesFactory;
import app.util.enums.EnumEntriesList;

import java.time.Month;

public abstract class MonthConstants {

    public static final EnumEntriesList months;

    static {
        Month[] values = Month.values();
        months = EnumEntriesFactory.of(values);
    }
}
