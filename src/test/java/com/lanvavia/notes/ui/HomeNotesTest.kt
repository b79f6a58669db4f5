/*
 * Drives the home screen's note list under Robolectric: notes are saved through noteActions before
 * launch, their ids kept by title, and the screen is then read and touched through the semantics
 * tree. listed orders the visible titles by their top edge and then their left edge, so tests
 * compare lists in the order a user reads them. buttons, tap, select and menu find controls by
 * role and position rather than by text. Tests check both what the list shows and what stored
 * reads back from the database.
 */
package com.lanvavia.notes.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import app.di2.ManualDependencyContainer
import app.model.Note
import app.preferences.NoteViewType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeNotesTest : LaunchedAppTest() {
    private val actions get() = ManualDependencyContainer.from(context).noteActions()
    /**
     * Keyed by title in save order, so ids.keys.first() is the first saved title; a repeated title
     * keeps only the later id.
     */
    private val ids = mutableMapOf<String, Long>()

    /** Stores a note, and settings as a user who has passed the welcome and the add-note tip. */
    // A moment between saves, so each is modified at its own millisecond.
    private fun saveNotes(vararg notes: Note) = runBlocking {
        // Saving with no previous note adds a new one; the 5 ms pause gives each note its own
        // modified time, which the default order relies on.
        notes.forEach { ids[it.title] = actions.saveNote(null, it); Thread.sleep(5) }
    }

    /**
     * created is in epoch milliseconds; every note has no media.
     */
    private fun note(title: String, created: Long, pinned: Boolean = false) =
        Note(0L, title, "about $title", dateCreated = Instant.fromEpochMilliseconds(created), isPinned = pinned, mediaList = emptyList())

    private fun start(viewType: NoteViewType = NoteViewType.GRID, pattern: String = ""): ActivityScenario<MainActivity> {
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true).setNoteViewType(viewType).setPatternCode(pattern) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        // Waits for the first saved title, so at least one note must be saved before start, or
        // first() throws.
        return launch().also { waitFor(ids.keys.first()) }
    }

    /**
     * Reads the note back from the database, not from the screen.
     */
    private fun stored(title: String) = runBlocking { actions.getNoteById(ids.getValue(title)).first()!! }

    /**
     * Fails unless exactly one node shows [title].
     */
    private fun node(title: String) = compose.onNodeWithText(title).fetchSemanticsNode()

    /** The listed titles, row by row, left to right. */
    private fun listed(): List<String> = ids.keys.filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        .sortedWith(compareBy({ node(it).boundsInRoot.top }, { node(it).boundsInRoot.left }))

    /** The buttons on screen (the pager's other pages lie beside it), top to bottom, left to right. */
    private fun buttons(popup: Boolean = false): List<SemanticsNode> {
        val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        // With popup set, only buttons inside a popup count, as in the overflow menu.
        return compose.onAllNodes(if (popup) isButton and hasAnyAncestor(isPopup()) else isButton).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
    }

    private fun tap(node: SemanticsNode) {
        // Matched by semantics id, so the exact node passed in is clicked.
        compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0].performClick()
        step(10)
    }

    /** Long-presses the first note and taps the others, as a user selects them. */
    private fun select(vararg titles: String) {
        // A long press enters selection mode; the taps that follow add notes to it.
        compose.onNodeWithText(titles[0]).performTouchInput { longClick() }
        step(10)
        titles.drop(1).forEach { compose.onNodeWithText(it).performClick(); step(10) }
    }

    /** The top bar's overflow menu (its last button), then the menu's row at [index]: 0 sort, 1 select, 2 view type. */
    private fun menu(index: Int) {
        // Among buttons whose top lies above 64 pixels, the last one is taken.
        tap(buttons().filter { it.boundsInRoot.top < 64 }.last())
        tap(buttons(popup = true)[index])
    }

    @Test
    fun notesAreListedPinnedFirstThenByTheStoredSortWhichTheUserChangesAndKeeps() {
        // Beta is saved last, so it was modified last; Alpha was created last.
        saveNotes(note("Pinned", 0, pinned = true), note("Alpha", 3_000), note("Beta", 1_000))
        val first = start(NoteViewType.LINEAR)
        // Pinned comes first despite being created at 0; Beta was saved last, so it sits before
        // Alpha although Alpha was created later (3000 vs 1000).
        assertEquals(listOf("Pinned", "Beta", "Alpha"), listed())

        menu(0)
        // Sort by Date created puts Alpha (3000) above Beta (1000).
        compose.onNodeWithText("Date created").performClick()
        step(10)
        // Choosing keeps the dialog open; back closes it.
        Espresso.pressBack()
        step(10)
        eventually { assertEquals(listOf("Pinned", "Alpha", "Beta"), listed()) }
        // Row 2 switches the view type; Alpha then shares Pinned's top edge, so two notes sit on
        // one row.
        menu(2)
        eventually { assertEquals(node("Alpha").boundsInRoot.top, node("Pinned").boundsInRoot.top) }

        // A new launch must show the same sort and view type, so both choices were stored.
        first.close()
        launch()
        waitFor("Alpha")
        eventually { assertEquals(listOf("Pinned", "Alpha", "Beta"), listed()) }
        eventually { assertEquals(node("Alpha").boundsInRoot.top, node("Pinned").boundsInRoot.top) }
    }

    @Test
    fun selectedNotesAreArchived() {
        saveNotes(note("Alpha", 1_000), note("Beta", 2_000), note("Gamma", 3_000))
        start()
        select("Alpha", "Beta")
        waitFor("2 selected")
        // The middle of the last three buttons archives the selection.
        tap(buttons().takeLast(3)[1])
        eventually { assertEquals(listOf("Gamma"), listed()) }
        assertTrue(stored("Alpha").isArchived && stored("Beta").isArchived && !stored("Gamma").isArchived)
    }

    @Test
    fun selectedNotesGoToTheTrash() {
        saveNotes(note("Alpha", 1_000), note("Beta", 2_000), note("Gamma", 3_000))
        start()
        select("Alpha", "Gamma")
        // The first of the last three buttons asks to delete; the Delete button confirms.
        tap(buttons().takeLast(3)[0])
        compose.onNodeWithText("Delete").performClick()
        step(10)
        eventually { assertEquals(listOf("Beta"), listed()) }
        assertTrue(stored("Alpha").isTrash && stored("Gamma").isTrash && !stored("Beta").isTrash)
    }

    @Test
    fun selectAllThenLockWithAPatternSetLocksEveryNote() {
        saveNotes(note("Alpha", 1_000), note("Beta", 2_000))
        start(pattern = "0125")
        select("Alpha")
        // Ticking the checkbox selects every note, which makes 2 selected.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)).performClick()
        waitFor("2 selected")
        // The third of the last three buttons locks the selection; a pattern is set at start.
        tap(buttons().takeLast(3)[2])
        eventually { assertTrue(stored("Alpha").isLocked && stored("Beta").isLocked) }
        // The list masks a locked note's text.
        waitFor("\u2022\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022")
        // The locked note's content no longer appears in the list.
        assertTrue(compose.onAllNodesWithText("about Alpha").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun tappingANoteOpensIt() {
        saveNotes(note("Alpha", 1_000), note("Beta", 2_000))
        start()
        compose.onNodeWithText("Alpha").performClick()
        eventually { compose.onNodeWithTag("note_title").assertTextEquals("Alpha") }
        eventually { compose.onNodeWithTag("note_content").assertTextEquals("about Alpha") }
    }

    @Test
    fun addButtonOpensANewNote() {
        saveNotes(note("Alpha", 1_000))
        start()
        // The round add button sits right above the bottom bar, whose tabs carry their names.
        tap(buttons().filter { SemanticsProperties.ContentDescription !in it.config }.last())
        // A new note opens with an empty title and content.
        eventually { compose.onNodeWithTag("note_title").assertTextEquals("") }
        compose.onNodeWithTag("note_content").assertTextEquals("")
    }
}
