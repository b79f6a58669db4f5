/*
 * Checks under Robolectric that preferences written through the repository from the app's
 * dependency container reach both its flow and its file on disk. The test waits for a first
 * Success, writes sorting, view type and the app lock in one update, then waits for an emission
 * with the lock set. It compares that emission's mapped values, then reads the stored file back
 * through the serializer.
 */
package app.preferences

import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.di2.ManualDependencyContainer
import app.model.SortOrder
import app.model.ViewLayout
import com.lanvavia.notes.NoteApp
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPreferencesRepositoryTest {
    @Test
    fun writtenSettingsAreEmittedAndStoredInTheFile() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<NoteApp>()
        val repository = ManualDependencyContainer.from(app).settingsStoreProvider.get()
        // DataStore 1.1 may leave a collection that starts during a write on the older value.
        withTimeout(5_000) { repository.preferencesFlow.filterIsInstance<Success>().first() }
        repository.updatePreferences { it.setNoteSorting(NoteSorting.CREATED_TIME).setNoteViewType(NoteViewType.LINEAR).setIsAppLocked(true) }

        val settings = withTimeout(5_000) {
            // An earlier Success may still carry the old values, so the wait is for the first
            // emission with the lock set.
            repository.preferencesFlow.filterIsInstance<Success>().first { it.userData.isAppLocked }.userData
        }
        // The flow's data holds SortOrder and ViewLayout, while the file keeps NoteSorting and
        // NoteViewType, so each side is checked against its own type.
        assertEquals(SortOrder.CREATED_TIME, settings.sorting)
        assertEquals(ViewLayout.LINEAR, settings.viewType)

        val file = app.dataStoreFile("user_preferences.pb")
        // Polls every 10 ms, for at most 5 s, until the file exists before reading it.
        withTimeout(5_000) { while (!file.exists()) kotlinx.coroutines.delay(10) }
        val stored = file.inputStream().use { UserPreferencesSerializer.readFrom(it) }
        assertEquals(NoteSorting.CREATED_TIME, stored.noteSorting)
        assertEquals(NoteViewType.LINEAR, stored.noteViewType)
    }
}
