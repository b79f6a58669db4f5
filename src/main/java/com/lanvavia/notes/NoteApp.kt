/*
 * Serves as the app's Hilt component holder through a hand-built ManualDependencyContainer,
 * supplies Coil's app-wide image loader, and runs start-up work in onCreate. onCreate must call
 * c() first, because c() is what assigns the lateinit analyticsHelper that is read at the end of
 * onCreate. It then configures Firebase Remote Config with string defaults and an hourly fetch
 * limit, and creates and loads the app open ad only after a fetch-and-activate succeeds. Finally
 * it launches AppInitializer on the main dispatcher and logs how long onCreate took.
 */
package com.lanvavia.notes

import analytics.AnalyticsHelper
import android.app.Application
import android.content.Context
import app.ads.appopen.AppOpenAdManager
import app.ads.base.logEvent
import app.di2.AppInitializer
import app.di2.CacheProvider
import app.di2.ManualDependencyContainer
import app.drive.DriveProvider
import app.drive.SignInManager
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.DoubleCheck
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dagger.Lazy as a

class NoteApp : Application(), SingletonImageLoader.Factory, GeneratedComponentManager<Any> {
    /**
     * generatedComponent() returns what this manager supplies, and c() casts that result back to
     * ManualDependencyContainer to reach its providers.
     */
    val component = ApplicationComponentManager { ManualDependencyContainer(ApplicationContextModule(this)) }

    /**
     * Assigned only in c(); calling get() before c() has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsHelper: a<AnalyticsHelper>

    override fun generatedComponent(): Any {
        return component.generatedComponent()
    }

    /**
     * Both caches come from CacheProvider, called with argument 0 or 1, and the result is cast; if
     * the provider returns another type for that argument, the cast throws ClassCastException when
     * Coil builds the cache.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache { CacheProvider(this, 0)() as MemoryCache }
            .diskCache { CacheProvider(this, 1)() as DiskCache }
            .build()
    }

    /**
     * The flag makes the analytics binding happen once. DoubleCheck.lazy creates the helper on the
     * first get() and reuses it afterwards. super.onCreate() sits outside the guard and runs on
     * every call.
     */
    fun c() {
        if (!initialized) {
            initialized = true
            analyticsHelper = DoubleCheck.lazy((component.generatedComponent() as ManualDependencyContainer).analyticsHelperProvider)
        }
        super.onCreate()
    }

    var initialized = false

    override fun onCreate() {
        // Start timestamp for the "time_taken" value logged at the end of onCreate.
        val time = System.currentTimeMillis()
        c()

        // The one sign-in manager and Drive provider, made before the launcher and the backup read them.
        SignInManager(this)
        DriveProvider(this)

        // Locale handling: restores the stored locale or follows the system one
        Lingver.init(this, Locale.getDefault())

        val onFetched = this::enableAppOpenAd

        // Remote config: settings, defaults, then fetch and activate
        val remoteConfig = runCatching { FirebaseRemoteConfig.getInstance() }.getOrNull()
        // 3600 seconds allows at most one network fetch per hour; within that window, cached
        // values are served.
        val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
        if (remoteConfig != null) {
            remoteConfig.setConfigSettingsAsync(settings)
        }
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
            // Remote Config takes the defaults as strings, so the Boolean and Int values are
            // stringified, for example false becomes "false" and 3 becomes "3".
            val stringDefaults = HashMap<String, String>()
            for ((key, value) in defaults) {
                if (value is ByteArray) {
                    stringDefaults[key] = String(value)
                    continue
                }
                stringDefaults[key] = value.toString()
            }
            remoteConfig.setDefaultsAsync(stringDefaults)
        }
        if (remoteConfig != null) {
            // The listener is attached for success only, so a failed fetch or activation creates
            // no ad manager here.
            val activateTask = remoteConfig.fetchAndActivate()
            activateTask.addOnSuccessListener { onFetched() }
        }

        // The launch returns at once, so onCreate goes on without waiting for AppInitializer to
        // finish.
        CoroutineScope(Dispatchers.Main).launch { initializeRemote(this@NoteApp) }
        // Measured before the launched coroutine runs. For example, a start at 1000 ms and arrival
        // here at 1250 ms logs "250ms".
        analyticsHelper.get().logEvent(
            "app_on_create",
            "time_taken" to "${System.currentTimeMillis() - time}ms",
        )
    }

    /** The app's start-up work (AppInitializer), run in this scope. */
    private suspend fun CoroutineScope.initializeRemote(app: NoteApp) = AppInitializer(app)(this)

    /**
     * Stays null until the first successful fetch calls enableAppOpenAd.
     */
    var appOpenAdManager: AppOpenAdManager? = null

    /**
     * Creates the app open ad manager once and loads an ad; the manager itself checks the
     * "enable_app_open_ad" remote flag before loading.
     */
    fun enableAppOpenAd() {
        // Later calls reuse the stored manager and only call loadAd again.
        val manager = appOpenAdManager ?: AppOpenAdManager(this).also { appOpenAdManager = it }
        manager.loadAd()
    }
}
