// Stand-in for the Lingver per-app locale library (not served). It keeps the chosen locale in the
// "lingver_preference" shared preferences ("language_key": JSON language/country/variant;
// "follow_system_locale_key") and applies it to the app, to each activity and after configuration changes.
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import org.json.JSONObject
import java.util.Locale

class Lingver private constructor(private val prefs: android.content.SharedPreferences, private val defaultLocale: Locale) {
    /** The device locale, kept up to date on configuration changes. */
    var systemLocale: Locale = Locale.getDefault()
        private set

    fun getLocale(): Locale {
        val json = prefs.getString(LANGUAGE_KEY, null)
        if (json.isNullOrBlank()) return defaultLocale
        val o = JSONObject(json)
        return Locale(o.getString("language"), o.getString("country"), o.getString("variant"))
    }

    fun isFollowingSystemLocale(): Boolean = prefs.getBoolean(FOLLOW_SYSTEM_KEY, false)

    /** The device locale as the app's configuration callback sets it. */
    var currentLocale: Locale
        get() = systemLocale
        set(value) { systemLocale = value }

    /** The store of the chosen locale. */
    val holder = Holder(prefs)

    class Holder(val prefs: android.content.SharedPreferences)

    /** Applies the app's locale to [activity] (as each activity is created). */
    fun applyTo(activity: Activity) = apply(activity, current())

    /** Applies [locale] to [context]'s resources without storing it. */
    fun applyLocale(context: Context, locale: Locale) = apply(context, locale)

    /** Applies the stored locale to [context] again (after a configuration change reset it). */
    fun resetLocale(context: Context) = apply(context, getLocale())

    /** Stores [locale] as the app's locale and applies it to [context]. */
    fun setLocale(context: Context, locale: Locale) {
        prefs.edit().putBoolean(FOLLOW_SYSTEM_KEY, false).putString(
            LANGUAGE_KEY,
            JSONObject().put("language", locale.language).put("country", locale.country).put("variant", locale.variant).toString(),
        ).apply()
        apply(context, locale)
    }

    fun setFollowSystemLocale(context: Context) {
        prefs.edit().putBoolean(FOLLOW_SYSTEM_KEY, true).apply()
        apply(context, systemLocale)
    }

    /** A context whose resources use the app's locale. */
    fun wrapContext(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocales(LocaleList(getLocale()))
        return context.createConfigurationContext(config)
    }

    private fun apply(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        for (c in listOfNotNull(context, context.applicationContext)) {
            val res = c.resources
            val config = Configuration(res.configuration)
            config.setLocales(LocaleList(locale))
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    private fun current(): Locale = if (isFollowingSystemLocale()) systemLocale else getLocale()

    private fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                apply(activity, current())
                try {
                    val info = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
                    if (info.labelRes != 0) activity.setTitle(info.labelRes)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        app.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(config: Configuration) {
                systemLocale = config.locales[0]
                apply(app, current())
            }
            @Deprecated("Deprecated in Java")
            override fun onLowMemory() {}
        })
    }

    companion object {
        private const val PREFERENCES = "lingver_preference"
        private const val LANGUAGE_KEY = "language_key"
        private const val FOLLOW_SYSTEM_KEY = "follow_system_locale_key"

        private var instance: Lingver? = null

        @JvmStatic
        fun getInstance(): Lingver = checkNotNull(instance) { "Lingver should be initialized first" }

        /** Sets up the app-wide locale in Application.onCreate (a new application process, as under a test runner, sets it up anew). */
        @JvmStatic
        fun init(application: Application, defaultLocale: Locale = Locale.getDefault()): Lingver {
            val lingver = Lingver(application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE), defaultLocale)
            lingver.register(application)
            lingver.apply(application, lingver.current())
            instance = lingver
            return lingver
        }
    }
}
