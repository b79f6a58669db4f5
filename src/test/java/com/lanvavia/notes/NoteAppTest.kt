/*
 * Starts a second NoteApp on the first one's base context and checks what its onCreate does.
 * Before that start, a German locale is stored in Lingver's shared preferences. The checks are
 * that onCreate applies that locale, leaves the asserted Remote Config values and logs an
 * analytics start event.
 */
package com.lanvavia.notes

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NoteAppTest {
    @Test
    fun startAppliesStoredLocaleSetsRemoteDefaultsAndLogsStart() {
        val host = ApplicationProvider.getApplicationContext<NoteApp>()
        // commit() writes synchronously, so the value is on disk before the new app starts.
        host.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE).edit()
            .putString("language_key", """{"language":"de","country":"DE","variant":""}""").commit()
        // Clearing the log leaves only the second start's entries for the final check.
        ShadowLog.clear()

        // A second start of the application on the same files, as a new process would start it.
        val app = NoteApp()
        // attachBaseContext is protected, so it is called by reflection; passing host.baseContext
        // gives the new app the same files.
        ReflectionHelpers.callInstanceMethod<Any>(app, "attachBaseContext", ClassParameter.from(Context::class.java, host.baseContext))
        app.onCreate()

        assertEquals(Locale("de", "DE"), Lingver.getInstance().getLocale())
        assertEquals(Locale("de", "DE"), app.resources.configuration.locales[0])
        val remote = FirebaseRemoteConfig.getInstance()
        assertEquals(3L, remote.getLong("note_back_inter_count"))
        assertTrue(remote.getBoolean("enable_app_open_ad"))
        // Passes if any FirebaseAnalytics log line begins with the app_on_create event.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("Logging event: app_on_create") })
    }
}
