/*
 * Wrapper holding one SharedPreferences reference, set once at construction and never replaced.
 */
package app.ads.client;

import android.content.SharedPreferences;

public final class SharedPreferencesHolder {
    public final SharedPreferences preferences;

    public SharedPreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
