// Stand-in for Firebase Remote Config (not served). Values are the defaults the app sets; with no
// config server here, a fetch brings only the server values a test put in, so activation keeps the
// defaults and reports no change unless a test did.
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

    /** The config server's values: none here unless a test's own call puts some; a fetch activates them. */
    val serverValues = HashMap<String, String>()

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
        val changed = synchronized(this) {
            val fetched = HashMap(serverValues)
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
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            FirebaseApp.getInstance()
            return synchronized(this) { instance ?: FirebaseRemoteConfig().also { instance = it } }
        }
    }
}
