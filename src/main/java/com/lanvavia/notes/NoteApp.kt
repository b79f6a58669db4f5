package com.lanvavia.notes

import A7.h_2
import S6.i_2
import T6.g_2
import T6.j_2
import W4.T6_2
import a5.L0_2
import a5.j0_2
import analytics.AnalyticsHelper
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.AppComponent
import app.ImageLoaderInitializer
import app.NoteAppInjector
import app.analytics.c_2
import app.support.d_2
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import t9.f_2
import util.logEvent
import w9.b_2
import x3.s_2
import x3.u_2
import x9.a

/**
 * The component is created when the instance is constructed, so it already exists when onCreate
 * runs.
 */
class NoteApp : Application(), u_2, b_2 {
    val component = f_2(j0_2(21, this))

    lateinit var analyticsHelper: a<AnalyticsHelper>

    override fun a(): Any {
        return component.a()
    }

    override fun b(context: Context): s_2 {
        val builder = I8.b_2(this)
        builder.D = lazy(ImageLoaderInitializer(this, 0))
        builder.E = lazy(ImageLoaderInitializer(this, 1))
        return builder.f()
    }

    fun c() {
        // The flag makes the analyticsHelper lookup run at most once. super.onCreate still runs on
        // every call.
        if (!initialized) {
            initialized = true
            analyticsHelper = a.a((component.a() as NoteAppInjector as AppComponent).analyticsHelperProvider)
        }
        super.onCreate()
    }

    var initialized = false

    override fun onCreate() {
        val time = System.currentTimeMillis()
        c()

        // Locale handling: restores the stored locale or follows the system one
        val store = d_2()
        store.q = Locale.getDefault()
        store.C = getSharedPreferences("lingver_preference", 0)
        // This throws IllegalStateException if m9.a.e is already set. It stays null until the end
        // of this block, so a second run of this block fails here.
        check(m9.a.e == null) { "Already initialized" }
        val lingver = m9.a(store, c_2())
        registerActivityLifecycleCallbacks(L0_2(1, h_2(24, lingver)))
        registerComponentCallbacks(m9.b_2(A7.l(20, lingver, this)))
        // When follow_system_locale_key is true, lingver.c is applied. Otherwise the stored locale
        // from store.e() is used. The key defaults to false.
        lingver.b(
            this,
            if ((store.C as SharedPreferences).getBoolean("follow_system_locale_key", false)) lingver.c else store.e(),
        )
        m9.a.e = lingver

        val onFetched = this::enableAppOpenAd

        // Remote config: settings, defaults, then fetch and activate
        val remoteConfig = runCatching { e6.f_2.c().b(S6.m_2::class.java).a() }.getOrNull()
        val settingsBuilder = i_2()
        settingsBuilder.a = 3600L
        val settings = i_2()
        settings.a = settingsBuilder.a
        if (remoteConfig != null) {
            T6_2.c(remoteConfig.b, S6.a(0, remoteConfig, settings))
        }
        val executor = n6.i_2.INSTANCE
        if (remoteConfig != null) {
            val defaults = mapOf(
                "billing_on_splash" to false,
                "enable_backup" to true,
                "enable_main_banner" to true,
                "enable_note_banner" to true,
                "note_back_inter_count" to 3,
                "billing_screen_design" to 0,
                "enable_note_back_inter" to false,
                "enable_app_open_ad" to true,
            )
            // Defaults are stored as strings: false becomes "false" and 3 becomes "3". A ByteArray
            // would be decoded with the platform default charset.
            val stringDefaults = HashMap<String, String>()
            for ((key, value) in defaults) {
                if (value is ByteArray) {
                    stringDefaults[key] = String(value)
                    continue
                }
                stringDefaults[key] = value.toString()
            }
            val configContainer = try {
                val containerBuilder = T6.f_2.c()
                containerBuilder.b = JSONObject(stringDefaults)
                containerBuilder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                T6_2.e(null)
                null
            }
            if (configContainer != null) {
                remoteConfig.e.d(configContainer).j(executor, B5.C_2(7))
            }
        }
        if (remoteConfig != null) {
            val fetchHandler = remoteConfig.f
            val metadata = fetchHandler.g
            // If no interval has been stored, j_2.i is used.
            val minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", j_2.i)
            // The headers are copied into a new map, so adding the fetch-type header leaves
            // fetchHandler.h unchanged.
            val headers = HashMap(fetchHandler.h)
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            val fetchTask = fetchHandler.e.b()
                .e(fetchHandler.c, g_2(fetchHandler, minimumFetchInterval, headers))
                .j(executor, B5.C_2(8))
            val activateTask = fetchTask.j(remoteConfig.b, S6.b_2(remoteConfig))
            // enableAppOpenAd is handed to the activate task, after fetch and activate have been
            // chained.
            activateTask.k(Z8.a(0, onFetched))
            activateTask.b(d5.k.a, B5.C_2(23))
        }

        // This is launched and not awaited, so time_taken below excludes initializeRemote.
        CoroutineScope(Dispatchers.Main).launch { initializeRemote(this@NoteApp) }
        // analyticsHelper is assigned in c(), so this must stay after the c() call.
        analyticsHelper.get().logEvent(
            "app_on_create",
            "time_taken" to "${System.currentTimeMillis() - time}ms",
        )
    }
}
