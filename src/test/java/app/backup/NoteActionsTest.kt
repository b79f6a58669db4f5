/*
 * Robolectric tests that save notes through the app's note actions and read them back through the
 * same flows. They check the round trip of tasks and media, and how archive, trash, restore and
 * lock change the set of active notes.
 */
package app.backup

import androidx.test.core.app.ApplicationProvider
import app.di2.ManualDependencyContainer
import app.model.ExportType
import app.model.Media
import app.model.MediaType
import app.model.Note
import app.model.NoteTask
import com.lanvavia.notes.NoteApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric runs the Android-dependent app code on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class NoteActionsTest {
    private val app = ApplicationProvider.getApplicationContext<NoteApp>()
    /**
     * The notes repository is taken from the app's own dependency container, so the tests use the
     * real storage path.
     */
    private val actions = ManualDependencyContainer.from(app).noteActions()

    /**
     * Every note starts with id 0 and the content "about <title>". The content assertion depends
     * on this.
     */
    private fun note(title: String, type: ExportType = ExportType.TEXT, tasks: List<NoteTask> = emptyList(), media: List<Media> = emptyList()) =
        Note(0L, title, "about $title", dateCreated = Clock.System.now(), type = type, taskList = tasks, mediaList = media)

    @Test
    fun savedNotesComeBackWithTheirTasksAndMedia() = runBlocking {
        val image = Media("/files/a.jpg", 0L, "image/jpeg", MediaType.IMAGE, Clock.System.now(), 0L, null)
        val textId = actions.saveNote(null, note("Letter", media = listOf(image)))
        // The task entries use note id 0, so the assertions only show what the saved note returns.
        val tasks = listOf(NoteTask(1L, 0L, "milk", 0, false), NoteTask(2L, 0L, "eggs", 1, true))
        val listId = actions.saveNote(null, note("Shopping", ExportType.TASK, tasks))

        val text = actions.getNoteById(textId).first()!!
        assertEquals("Letter", text.title)
        assertEquals("about Letter", text.content)
        assertEquals(listOf("/files/a.jpg"), text.mediaList.map { it.path })
        val list = actions.getNoteById(listId).first()!!
        assertEquals(ExportType.TASK, list.type)
        // Sorting by order keeps the check independent of the order in which tasks are returned.
        // milk (order 0) comes before eggs (order 1).
        assertEquals(listOf("milk" to false, "eggs" to true), list.taskList.sortedBy { it.order }.map { it.text to it.isDone })
    }

    @Test
    fun archiveTrashRestoreAndLockChangeWhatTheFlowsReturn() = runBlocking {
        val ids = listOf("One", "Two", "Three").map { actions.saveNote(null, note(it)) }
        // The note is read back each time, so each call sees the stored flags and assigned id
        // rather than an older copy.
        fun stored(i: Int) = runBlocking { actions.getNoteById(ids[i]).first()!! }
        suspend fun activeTitles() = actions.getActiveNotes().first().map { it.title }.toSet()
        assertEquals(setOf("One", "Two", "Three"), activeTitles())

        actions.archiveNotes(listOf(stored(0)), true)
        // Passing true to restoreNotes moves the note into the trash, as the isTrash assertion
        // below shows.
        actions.restoreNotes(listOf(stored(1)), true)
        // Archived and trashed notes both drop out of the active set, which leaves only Three.
        assertEquals(setOf("Three"), activeTitles())
        assertTrue(stored(0).isArchived)
        assertTrue(stored(1).isTrash)

        actions.restoreNotes(listOf(stored(1)), false)
        actions.lockNotes(listOf(stored(2)), true)
        // Restoring with false brings Two back. Locking Three leaves it in the active set, so the
        // result is {Two, Three}.
        assertEquals(setOf("Two", "Three"), activeTitles())
        assertTrue(stored(2).isLocked)
    }
}
