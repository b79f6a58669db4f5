/*
 * Robolectric UI tests that seed notes through the note actions, then launch the app and go from
 * the Settings tab to the Archive or Trash list. There they drive selection, unarchive, delete,
 * restore and empty-trash, and check both the screen and the stored notes. saveNotes must run
 * before open, because open launches the app. The ids map lets stored() re-read a note after the
 * UI has changed it. Screen queries keep only nodes inside the 0..320 horizontal band, so only the
 * visible pager page counts, and every tap is followed by step(10) so the frame settles.
 */
package com.lanvavia.notes.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.test.espresso.Espresso
import app.ads.base.toEntity
import app.di2.ManualDependencyContainer
import app.model.Media
import app.model.MediaType
import app.model.Note
import app.notes.dao.saveAll
import java.io.File
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArchiveTrashTest : LaunchedAppTest() {
    /**
     * A getter, so the container is asked for note actions on each use rather than once when the
     * test is built.
     */
    private val actions get() = ManualDependencyContainer.from(context).noteActions()
    /**
     * Title to the id that saveNote returned. A repeated title overwrites the earlier id, and
     * getValue throws for a title that was never saved.
     */
    private val ids = mutableMapOf<String, Long>()

    /** Stores notes as the user left them: a plain one, one archived, one in the trash. */
    private fun saveNotes(vararg notes: Pair<String, String>) = runBlocking {
        // The second value is "archive", "trash", or anything else (such as "") for a plain note.
        notes.forEach { (title, where) ->
            ids[title] = actions.saveNote(null, Note(0L, title, "about $title", dateCreated = Instant.fromEpochMilliseconds(1_000), mediaList = emptyList()))
            // Re-read from storage so the archive and trash actions get the stored note with its
            // real id, not the Note built with id 0.
            val note = listOf(stored(title)!!)
            if (where == "archive") actions.archiveNotes(note, true)
            // restoreNotes with true is what puts the note in the trash here, as the tests'
            // isTrash checks rely on.
            if (where == "trash") actions.restoreNotes(note, true)
        }
    }

    /**
     * First value of the note's flow; null once the note is deleted for good, which the deletion
     * tests assert.
     */
    private fun stored(title: String) = runBlocking { actions.getNoteById(ids.getValue(title)).first() }

    /** The nodes showing [text] on screen (the pager's other pages lie beside it). */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes()
        .filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }

    private fun tap(node: SemanticsNode) {
        // Matches the exact semantics id captured earlier, so the tap hits that node even when
        // several nodes share its text.
        compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0].performClick()
        step(10)
    }

    private fun tap(text: String) {
        // Waits for the text to appear, then taps the last visible match.
        eventually { assertTrue("no \"$text\" on screen", shown(text).isNotEmpty()) }
        tap(shown(text).last())
    }

    /**
     * Visible buttons in reading order (top, then left), so positional picks such as takeLast(3)
     * land on the bottom selection bar.
     */
    private fun buttons() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()
        .filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))

    /** Home → Settings tab → the [row] of the settings list. */
    private fun open(row: String) {
        // Terms accepted and the add tutorial hidden before launch, so the home screen opens
        // without the welcome or the tip in front.
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        launch()
        assertHome()
        tap("Settings")
        // The Trash row lies under the bottom bar on this small screen, so the row's own click is run.
        eventually { assertTrue(shown(row).isNotEmpty()) }
        // The matcher re-reads shown(row) while matching, so it picks the on-screen row even if
        // the node was rebuilt.
        compose.onAllNodes(SemanticsMatcher("row") { it.id == shown(row).last().id })[0].performSemanticsAction(SemanticsActions.OnClick)
        step(10)
    }

    private fun select(title: String) {
        eventually { assertTrue(shown(title).isNotEmpty()) }
        // A long press starts selection mode. This takes the first node with the title, without
        // the on-screen filter.
        compose.onAllNodesWithText(title)[0].performTouchInput { longClick() }
        step(10)
    }

    @Test
    fun archivedNoteIsUnarchivedBackToTheHomeList() {
        // "Home" stays a plain note, so it must not appear in the archive.
        saveNotes("Home" to "", "Kept" to "archive")
        open("Archive")
        eventually { assertTrue(shown("Kept").isNotEmpty()) }
        assertTrue(shown("Home").isEmpty())
        select("Kept")
        // The selection bar: delete, unarchive, lock.
        tap(buttons().takeLast(3)[1])
        eventually { assertTrue(shown("Kept").isEmpty()) }
        // The stored flag is checked as well as the list, so the unarchive has reached storage.
        assertFalse(stored("Kept")!!.isArchived)
        // Back leaves the Archive screen for the Settings tab, and "Notes" then switches to the
        // home list.
        Espresso.pressBack()
        step(10)
        tap("Notes")
        eventually { assertTrue(shown("Kept").isNotEmpty() && shown("Home").isNotEmpty()) }
    }

    @Test
    fun archivedNoteGoesToTheTrash() {
        saveNotes("Kept" to "archive", "Other" to "archive")
        open("Archive")
        select("Kept")
        // Index 0 of the selection bar is delete; the next tap confirms it in the dialog.
        tap(buttons().takeLast(3)[0])
        tap("Delete")
        eventually { assertTrue(shown("Kept").isEmpty()) }
        // Only the selected note moves to the trash; the other archived note is untouched.
        assertTrue(stored("Kept")!!.isTrash && !stored("Other")!!.isTrash)
    }

    @Test
    fun trashedNoteIsRestored() {
        saveNotes("Gone" to "trash", "Other" to "trash", "Home" to "")
        open("Trash")
        eventually { assertTrue(shown("Gone").isNotEmpty() && shown("Other").isNotEmpty()) }
        assertTrue(shown("Home").isEmpty())
        select("Gone")
        tap("Restore")
        eventually { assertTrue(shown("Gone").isEmpty()) }
        assertFalse(stored("Gone")!!.isTrash)
        assertTrue(stored("Other")!!.isTrash)
    }

    @Test
    fun trashedNotesAreDeletedForGoodOneOrAll() {
        saveNotes("Gone" to "trash", "Other" to "trash", "Third" to "trash", "Home" to "")
        open("Trash")
        select("Gone")
        // The selection's delete, then the confirm dialog's.
        tap("Delete")
        tap("Delete")
        // Deleting from the trash removes the row itself, so stored() returns null rather than a
        // trashed note.
        eventually { assertNull(stored("Gone")) }
        assertTrue(stored("Other")!!.isTrash)
        // Emptying the trash: the top bar's delete (after search), confirmed.
        eventually { assertTrue(shown("Gone").isEmpty()) }
        // Buttons whose top is under 64 are in the top bar; the last one in reading order is the
        // rightmost.
        tap(buttons().filter { it.boundsInRoot.top < 64 }.last())
        tap("Delete")
        eventually { assertNull(stored("Other")); assertNull(stored("Third")) }
        waitFor("The trash is empty")
        // Emptying the trash leaves notes outside it alone.
        assertFalse(stored("Home")!!.isTrash)
    }

    @Test
    fun notesTrashedTwoWeeksAgoAreDeletedForGoodWhenTheTrashOpens() {
        // Four zero bytes are enough, because only the file's existence is checked afterwards.
        val picture = File(context.filesDir, "Images/old.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4)) }
        saveNotes("Old" to "", "Recent" to "trash")
        runBlocking {
            val media = Media(picture.path, 0L, "image/jpeg", MediaType.IMAGE, Clock.System.now(), 0L, null)
            // saveNote with the old and new note attaches the picture to "Old".
            actions.saveNote(stored("Old"), stored("Old")!!.copy(mediaList = listOf(media)))
            // Trashing stamps the note's modification time: one went 15 days ago, the other yesterday.
            val now = Clock.System.now()
            // Old goes 15 days back, past two weeks, and Recent 1 day back. Both are written
            // straight to the DAO so their modification times are not stamped again.
            val trashed = listOf(stored("Old")!!.copy(isTrash = true, dateModified = now - 15.days), stored("Recent")!!.copy(dateModified = now - 1.days))
            actions.dataSource.noteDao.saveAll(trashed.map { it.toEntity() })
        }
        open("Trash")
        eventually { assertTrue(shown("Recent").isNotEmpty() && shown("Old").isEmpty()) }
        // Deleting the expired note also deletes its attached picture file.
        eventually { assertNull(stored("Old")); assertFalse(picture.exists()) }
        assertTrue(stored("Recent")!!.isTrash)
    }
}
