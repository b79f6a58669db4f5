/*
 * Preference key under which the current session id string is stored.
 */
package billing.flow;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class SessionConstants {
    public static final Preferences.Key<String> SESSION_ID_KEY = PreferencesKeys.stringKey("session_id");
}
