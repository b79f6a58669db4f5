/*
 * Reads a configuration string from shared preferences, either those passed in or a context's
 * defaults, and yields "{}" when absent.
 */
package app.ads.client

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class FlagConfigStore(
    val preferences: SharedPreferences,
) : ConfigSource {

    constructor(appContext: Context) : this(PreferenceManager.getDefaultSharedPreferences(appContext))

    override fun configuration(): Any? = preferences.getString("flag_configuration", "{}")
}
