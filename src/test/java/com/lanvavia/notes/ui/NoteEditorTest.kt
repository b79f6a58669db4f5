/*
 * Drives the note editor through MainActivity as a user would, then checks the outcome in the
 * notes repository. Each test starts an activity through launchWith with either a widget action or
 * a note id extra. It acts on Compose semantics nodes, lets the UI settle with pass, and reads the
 * store through runBlocking helpers. Terms are accepted before every test, so launches get past
 * onboarding. Sharing, PDF and printing go through the PrintShadows classes listed in the Config,
 * which record loaded pages and print jobs for the assertions.
 */
package com.lanvavia.notes.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.di2.ManualDependencyContainer
import app.model.ExportType
import app.model.ImageState
import app.model.Note
import app.model.NoteTask
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.ExperimentalTestApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

/** The note editor as a user works it from MainActivity; results checked in the stored notes. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrintShadows.Web::class, PrintShadows.Print::class, PrintShadows.Pdf::class])
class NoteEditorTest : LaunchedAppTest() {

    /**
     * Runs before every test; the second lambda is the condition on the stored settings that store
     * is handed, here that the terms flag is set.
     */
    @Before
    fun acceptTerms() = store({ it.setHasAcceptedTerms() }) { it.hasAcceptedTerms }



    /**
     * Closes any running scenario first, so only one MainActivity is live at a time. It then
     * relaunches the package's launcher intent with one extra. A Long keeps its type, so
     * launchWith("_extra_note_id_", 7L) puts a long 7. Any other value, such as a widget action
     * name, is put as its toString() text.
     */
    private fun launchWith(key: String, value: Any) {
        scenario?.close()
        // The !! fails the test at once if the package has no launch intent.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        if (value is Long) intent.putExtra(key, value) else intent.putExtra(key, value.toString())
        scenario = ActivityScenario.launch(intent)
    }

    /**
     * Shorthand for step with ten rounds by default; tests pass 20 or 50 where a write to the
     * store must land before stored() is read.
     */
    private fun pass(times: Int = 10) = step(times)

    /**
     * All nodes that accept text input, in composition order; in a new text note the tests use
     * index 0 as the title and index 1 as the content.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())

    private fun back() {
        // More than one node can be described as Back, so the first is clicked; pass then lets
        // leaving the editor finish its work.
        compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
        pass()
    }

    /**
     * first() takes the current emission of the active-notes flow; runBlocking is needed because
     * the test thread is not a coroutine.
     */
    private fun stored() = runBlocking { notes.getActiveNotes().first() }

    /**
     * Saves straight through the repository with id 0 and a null first argument, and returns
     * saveNote's result, which the tests use as the note id; the default content is what opened
     * waits for.
     */
    private fun storeNote(title: String, content: String = "about $title") =
        runBlocking { notes.saveNote(null, Note(0L, title, content, dateCreated = Clock.System.now(), mediaList = emptyList())) }

    /**
     * The !! fails the test if no note has this id.
     */
    private fun storedNote(id: Long) = runBlocking { notes.getNoteById(id).first()!! }

    /** Waits for the editor of a stored note to show its [content]. */
    private fun opened(content: String) {
        waitFor(content)
        // The text alone does not prove the editor is the screen shown, so the editor's note_menu
        // node must also be present; eventually retries until it is.
        eventually { assertTrue("editor not shown", compose.onAllNodesWithTag("note_menu").fetchSemanticsNodes().isNotEmpty()) }
    }

    // The small test screen leaves the lower menu items under the sheet's edge, so they are
    // clicked through their click action.
    private fun menu(item: String) {
        compose.onNodeWithTag("note_menu").performClick()
        waitFor(item)
        // performSemanticsAction calls the item's click handler without hit-testing, so where the
        // item lies on screen does not matter.
        compose.onNodeWithText(item).performSemanticsAction(SemanticsActions.OnClick)
        pass()
    }

    @Test
    fun writtenTextNoteIsStoredAndListed() {
        // The widget action extra opens an empty new text note in the editor instead of the list.
        launchWith("_extra_widget_action_", "CREATE_TEXT")
        waitFor("Title")
        fields()[0].performTextInput("Letter")
        fields()[1].performTextInput("Dear friend")
        pass()
        // Leaving the editor returns to the list, where the title must then show.
        back()
        waitFor("Letter")
        // single() also proves exactly one note was stored, so leaving did not save twice.
        val note = stored().single()
        assertEquals("Letter", note.title)
        assertEquals(ExportType.TEXT, note.type)
        assertEquals("Dear friend", note.content)
    }

    @Test
    fun checklistWithACheckedItemReopensTheSame() {
        launchWith("_extra_widget_action_", "CREATE_TASK")
        waitFor("Title")
        fields()[0].performTextInput("Shopping")
        // A new checklist already has one empty task row, typed into before any Add item click.
        compose.onAllNodesWithTag("task")[0].performTextInput("milk")
        // Two more rows are added, giving the three task fields for milk, eggs and bread.
        repeat(2) { compose.onAllNodesWithText("Add item").onFirst().performClick(); pass() }
        compose.onAllNodesWithTag("task")[1].performTextInput("eggs")
        compose.onAllNodesWithTag("task")[2].performTextInput("bread")
        // Toggleable index 1 is the second row's checkbox, so eggs is the item stored as done.
        compose.onAllNodes(isToggleable())[1].performClick()
        pass()
        back()
        waitFor("Shopping")
        val note = stored().single()
        assertEquals(ExportType.TASK, note.type)
        // Sorting by order compares the items in the order the user saw them, not in storage
        // order.
        assertEquals(listOf("milk" to false, "eggs" to true, "bread" to false), note.taskList.sortedBy { it.order }.map { it.text to it.isDone })

        // Reopening by id checks that the editor rebuilds texts and check states from the store.
        launchWith("_extra_note_id_", note.id)
        waitFor("bread")
        val tasks = compose.onAllNodesWithTag("task")
        listOf("milk", "eggs", "bread").forEachIndexed { i, text -> tasks[i].assertTextEquals(text) }
        compose.onAllNodes(isToggleable())[0].assertIsOff()
        compose.onAllNodes(isToggleable())[1].assertIsOn()
    }

    @Test
    fun emptyNewNoteIsNotKept() {
        launchWith("_extra_widget_action_", "CREATE_TEXT")
        waitFor("Title")
        // Leaving at once with nothing typed must not keep an empty note.
        back()
        assertHome()
        // Extra rounds give any save started by leaving time to land, so the empty list below
        // means nothing was written.
        pass(20)
        assertEquals(emptyList<Note>(), stored())
    }

    @Test
    fun colourAndPinChangeTheStoredNote() {
        // Clearing the pin icon cache first means the check at the end sees only an icon drawn
        // during this test.
        app.icons.PinIcon.cachedIcon = null
        val id = storeNote("Plans")
        launchWith("_extra_note_id_", id)
        opened("about Plans")
        // Button index 1 opens the colour choice, and selectable index 2 is the colour later
        // stored as ImageState.RED.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
        pass()
        compose.onAllNodes(isSelectable())[2].performClick()
        pass()
        compose.onNodeWithContentDescription("Pin").performClick()
        pass()
        back()
        waitFor("Plans")
        assertEquals(ImageState.RED, storedNote(id).category)
        assertTrue(storedNote(id).isPinned)
        // The list's pin badge is the pinned icon, not the editor's unpinned one.
        assertEquals("Pinned", app.icons.PinIcon.getCachedIcon().name)
    }

    @Test
    fun archiveTakesTheNoteOffTheActiveList() {
        val id = storeNote("Old plans")
        launchWith("_extra_note_id_", id)
        opened("about Old plans")
        // Archiving leaves the editor for home, which assertHome confirms before the store is
        // read.
        menu("Archive")
        assertHome()
        pass(20)
        assertTrue(storedNote(id).isArchived)
        // The archived note still exists by id but is gone from the active list.
        assertEquals(emptyList<Note>(), stored())
    }

    @Test
    fun deleteMovesToTrashAndRestoreBringsItBack() {
        val id = storeNote("Draft")
        launchWith("_extra_note_id_", id)
        opened("about Draft")
        // Delete moves the note to trash instead of removing it, since storedNote still finds it
        // afterwards.
        menu("Delete")
        assertHome()
        pass(20)
        assertTrue(storedNote(id).isTrash)

        launchWith("_extra_note_id_", id)
        opened("about Draft")
        // A trashed note's editor shows an Unarchive button, and here it takes the note out of
        // trash.
        compose.onNodeWithText("Unarchive").performClick()
        pass(20)
        assertFalse(storedNote(id).isTrash)
        assertEquals(listOf("Draft"), stored().map { it.title })
    }

    @Test
    fun duplicateStoresACopy() {
        val id = storeNote("Recipe")
        launchWith("_extra_note_id_", id)
        opened("about Recipe")
        // The copy is made from the editor, and back() then returns to the list.
        menu("Duplicate")
        back()
        waitFor("Recipe")
        // The copy keeps the same title, so the list holds two notes titled Recipe.
        assertEquals(listOf("Recipe", "Recipe"), stored().map { it.title })
    }

    @Test
    fun textNoteConvertsToChecklistAndBack() {
        launchWith("_extra_widget_action_", "CREATE_TEXT")
        waitFor("Title")
        fields()[0].performTextInput("To buy")
        // The two content lines become two checklist items, one for each line.
        fields()[1].performTextInput("milk\neggs")
        pass()
        // editor_add opens the add menu, whose Checklist entry switches the note's type.
        compose.onNodeWithTag("editor_add").performClick()
        pass()
        compose.onNodeWithText("Checklist").performClick()
        pass()
        waitFor("eggs")
        back()
        waitFor("To buy")
        val note = stored().single()
        assertEquals(ExportType.TASK, note.type)
        assertEquals(listOf("milk", "eggs"), note.taskList.map { it.text })

        launchWith("_extra_note_id_", note.id)
        waitFor("eggs")
        // Choosing Checklist again on a task note turns it back into text; the items are joined
        // with a newline, giving the original "milk\neggs".
        compose.onNodeWithTag("editor_add").performClick()
        pass()
        compose.onNodeWithText("Checklist").performClick()
        pass()
        back()
        waitFor("To buy")
        assertEquals(ExportType.TEXT, storedNote(note.id).type)
        assertEquals("milk\neggs", storedNote(note.id).content)
    }

    @Test
    fun checklistItemsAreReorderedAndDeleted() {
        val tasks = listOf("milk", "eggs", "bread").mapIndexed { i, text -> NoteTask(i + 1L, 0L, text, i, false) }
        val id = runBlocking { notes.saveNote(null, Note(0L, "Shopping", "", dateCreated = Clock.System.now(), type = ExportType.TASK, taskList = tasks, mediaList = emptyList())) }
        launchWith("_extra_note_id_", id)
        opened("bread")
        // The drag handle sits left of the row's checkbox.
        compose.onAllNodesWithTag("task")[0].performTouchInput {
            down(Offset(-68f, centerY))
            // Ten moves of 10 px, 50 ms apart, drag the first row 100 px down past the second row,
            // so milk and eggs swap places.
            repeat(10) { moveBy(Offset(0f, 10f)); advanceEventTime(50) }
            up()
        }
        pass()
        compose.onAllNodesWithTag("task")[1].performClick()
        pass()
        // onNode requires exactly one Button that sits beside a task row; clicking it removes one
        // item from the list.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasTestTag("task"))).performClick()
        pass()
        back()
        waitFor("Shopping")
        // Expected result: the drag put eggs before milk, and bread is deleted.
        assertEquals(listOf("eggs", "milk"), storedNote(id).taskList.sortedBy { it.order }.map { it.text })
    }

    @Test
    fun typingIsSavedWhileTheEditorStaysOpen() {
        launchWith("_extra_widget_action_", "CREATE_TEXT")
        waitFor("Title")
        fields()[0].performTextInput("Idea")
        fields()[1].performTextInput("grows")
        // Fifty rounds pass without leaving the editor, so saving while it stays open has time to
        // write.
        pass(50)
        // The editor is still shown, so the stored note cannot have come from leaving it.
        compose.onNodeWithTag("note_menu").assertExists()
        assertEquals(listOf("Idea" to "grows"), stored().map { it.title to it.content })
    }

    /**
     * The editor's content field, found by its note_content tag rather than by its position among
     * the text fields.
     */
    private fun content() = compose.onNodeWithTag("note_content")

    /**
     * Starts a new text note and types both fields; the link test passes empty content.
     */
    private fun newTextNote(title: String, text: String) {
        launchWith("_extra_widget_action_", "CREATE_TEXT")
        waitFor("Title")
        fields()[0].performTextInput(title)
        content().performTextInput(text)
        pass()
    }

    /** The next activity the app started, unwrapped from its chooser. */
    private fun shared(): Intent {
        var started: Intent? = null
        // Robolectric records each started activity; eventually polls until one appears.
        eventually { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; assertTrue("nothing started", started != null) }
        // Sharing goes through a chooser, so the real intent is the one wrapped in its
        // EXTRA_INTENT, and !! fails the test if it is missing.
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun boldHeadingIsStoredAndShownStyledAfterAReopen() {
        newTextNote("Styled", "Hello")
        // Selects characters 0 to 5, the whole word Hello, so the styles chosen next apply to it.
        content().performTextInputSelection(TextRange(0, 5))
        compose.onNodeWithTag("editor_text_style").performClick()
        pass()
        // Clickable nodes inside the format bar, taken by index; after clicking indexes 3, 0 and
        // 7, the stored HTML must hold <b>Hello</b> and font-size: 24.
        val styles = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("editor_format_bar")))
        styles[3].performClick()
        styles[0].performClick()
        styles[7].performClick()
        pass()
        // Palette entry 3 sets the colour that is checked after reopening against
        // Color(0xFFF44336).
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("editor_palette")))[3].performClick()
        pass()
        back()
        waitFor("Styled")
        val note = stored().single()
        // htmlContent is the failure message, so a failed check prints the stored HTML.
        assertTrue(note.htmlContent, note.htmlContent.contains("<b>Hello</b>") && note.htmlContent.contains("font-size: 24"))

        launchWith("_extra_note_id_", note.id)
        opened("Hello")
        // EditableText's span styles show how the reopened editor rebuilt the formatting from the
        // HTML; end == 5 ties each span to Hello.
        val shown = content().fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)!!
        assertTrue(shown.spanStyles.toString(), shown.spanStyles.any { it.item.fontWeight == FontWeight.Bold && it.item.fontSize == 24.sp && it.end == 5 })
        assertTrue(shown.spanStyles.toString(), shown.spanStyles.any { it.item.color == Color(0xFFF44336) && it.end == 5 })
    }

    // Text is measured only in native graphics, so a tap finds its place in the text.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun linkAddedThroughTheDialogIsStoredAndATapOpensItsChoice() {
        // Empty content leaves the link as the only text, so a tap at x 20 lands on it.
        newTextNote("Links", "")
        // A link keeps its case: paths and queries are case-sensitive.
        val url = "https://example.com/Trips?Day=Fri"
        compose.onNodeWithTag("editor_add").performClick()
        pass()
        compose.onNodeWithText("Link").performClick()
        waitFor("Add a link")
        // Only text fields inside the dialog are matched, so the note's own fields are not typed
        // into; index 0 takes the label and index 1 the address.
        val dialogFields = compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))
        dialogFields[0].performTextInput("Example")
        dialogFields[1].performTextInput(url)
        // More than one node can read Add link, so the first clickable one is taken as the
        // dialog's confirm button.
        compose.onAllNodes(hasText("Add link") and hasClickAction()).onFirst().performClick()
        pass()
        waitFor("Example")
        // Tapping the link text opens a view that shows its address, which waitFor(url) checks.
        content().performTouchInput { click(Offset(20f, centerY)) }
        waitFor(url)
        // Update is the button that opens the link here; the started activity must carry the exact
        // URL as its data.
        compose.onNodeWithText("Update").performClick()
        pass()
        assertEquals(Uri.parse(url), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
        back()
        waitFor("Links")
        // The link is stored as an href holding the URL unchanged, case included.
        assertTrue(stored().single().htmlContent, stored().single().htmlContent.contains("href=\"$url\""))
    }

    @Test
    fun undoTakesBackTheLastEditAndRedoBringsItAgain() {
        newTextNote("Undo", "one")
        // Pausing between the two inputs lets undo take back only " two" and leave "one".
        pass(5)
        content().performTextInput(" two")
        pass(5)
        // Redo is disabled while nothing has been undone.
        compose.onNodeWithContentDescription("Redo").assertIsNotEnabled()
        compose.onNodeWithContentDescription("Undo").performClick()
        pass()
        content().assertTextEquals("one")
        compose.onNodeWithContentDescription("Redo").performClick()
        pass()
        content().assertTextEquals("one two")
    }

    @Test
    fun readingModeShowsTheNoteWithoutEditingUntilEditModeIsChosen() {
        val id = storeNote("Poem", "roses")
        launchWith("_extra_note_id_", id)
        opened("roses")
        menu("Reading mode")
        // In reading mode the content is shown but IsEditable is false; choosing Edit mode makes
        // it true again.
        content().assert(SemanticsMatcher.expectValue(SemanticsProperties.IsEditable, false))
        menu("Edit mode")
        content().assert(SemanticsMatcher.expectValue(SemanticsProperties.IsEditable, true))
    }

    @Test
    fun shareSendsTheTitleAndTheContent() {
        newTextNote("Packing for Oslo", "wool socks\nrain jacket\numbrella")
        menu("Share")
        val send = shared()
        // The chooser wraps a plain ACTION_SEND, whose text is the title, an empty line, then the
        // content.
        assertEquals(Intent.ACTION_SEND, send.action)
        // The note's lines stay lines.
        assertEquals("Packing for Oslo\n\nwool socks\nrain jacket\numbrella", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun shareAsPdfSendsAPdfFileThroughTheProvider() {
        val id = storeNote("Trip", "pack bags")
        launchWith("_extra_note_id_", id)
        opened("pack bags")
        menu("Share as PDF")
        // The PDF is shared as a content URI in EXTRA_STREAM.
        val stream = shared().getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI must come from the app's own provider authority.
        assertEquals("com.lanvavia.notes.provider", stream.authority)
        // Reading 4 bytes through the resolver proves the file can be opened and starts with the
        // header that the Pdf shadow's nativeWriteTo writes.
        val head = context.contentResolver.openInputStream(stream)!!.use { String(it.readNBytes(4)) }
        assertEquals("%PDF", head)
    }

    @Test
    fun printHandsTheNotePageToThePrintManager() {
        val id = storeNote("Trip", "pack bags")
        launchWith("_extra_note_id_", id)
        opened("pack bags")
        menu("Print")
        // The Print shadow only records job names; eventually waits because the page is loaded
        // before the print job is handed over.
        eventually { assertTrue("no print job", PrintShadows.jobs.isNotEmpty()) }
        // pages holds each HTML string loaded into a WebView, and single() proves exactly one was
        // loaded.
        assertTrue(PrintShadows.pages.single(), PrintShadows.pages.single().contains("<h1>Trip</h1>") && PrintShadows.pages.single().contains("pack bags"))
    }
}
