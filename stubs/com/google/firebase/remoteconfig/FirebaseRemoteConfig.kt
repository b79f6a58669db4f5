// Stand-in for Firebase Remote Config (not served). Values are the defaults the app sets; with no
// config server here, a fetch brings nothing new, so activation keeps them and reports no change.
// Only a test may play the server (serverValues), whose values its next fetch then activates.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { interval = seconds }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(this) {
            defaults.clear()
            for ((key, value) in values) defaults[key] = if (value is ByteArray) String(value) else value.toString()
        }
        return Tasks.forResult(null)
    }

    /** Fetches the server's values (none reachable here) and activates them; true when that changed them. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = synchronized(serverValues) { HashMap(serverValues) }
        val changed = synchronized(this) {
            val before = HashMap(active)
            active.clear()
            active.putAll(fetched)
            before != active
        }
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = synchronized(this) { active[key] ?: defaults[key] ?: "" }

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    fun getBoolean(key: String): Boolean = when (getString(key).lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> false
    }

    companion object {
        /** What the config server sends: nothing, unless a test sets values. */
        @JvmField val serverValues = HashMap<String, String>()

        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            FirebaseApp.getInstance()
            return synchronized(this) { instance ?: FirebaseRemoteConfig().also { instance = it } }
        }
    }
}
