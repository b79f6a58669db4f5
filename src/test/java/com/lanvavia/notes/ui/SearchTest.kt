package com.lanvavia.notes.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ActivityScenario
import app.di2.ManualDependencyContainer
import app.model.ExportType
import app.model.ImageState
import app.model.Note
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : LaunchedAppTest() {


    private val titles = listOf("Shopping list", "Meeting", "Holiday")

    /** The stored titles shown on screen (the pager's other pages lie beside it). */
    private fun listed() = titles.filter { title ->
        compose.onAllNodesWithText(title).fetchSemanticsNodes().any { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }
    }

    /** Stores the three notes, then opens the search from the notes page's top bar. */
    private fun openSearch() {
        val notes = ManualDependencyContainer.from(context).noteActions()
        fun note(title: String, text: String, created: Long, color: ImageState, type: ExportType = ExportType.TEXT) =
            Note(0L, title, text, dateCreated = Instant.fromEpochMilliseconds(created), type = type, category = color, mediaList = emptyList())
        runBlocking {
            notes.saveNote(null, note("Shopping list", "milk and bread", 3_000, ImageState.RED))
            notes.saveNote(null, note("Meeting", "bring the shopping receipts", 2_000, ImageState.BLUE, ExportType.TASK))
            notes.saveNote(null, note("Holiday", "book the train (Friday)", 1_000, ImageState.RED))
        }
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        scenario = launch()
        waitFor("Holiday")
        // The notes page's top bar: premium, search, menu.
        val search = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top < 64 && it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }
            .sortedBy { it.boundsInRoot.left }.dropLast(1).last()
        compose.onAllNodes(SemanticsMatcher("node ${search.id}") { it.id == search.id })[0].performClick()
        step(10)
    }

    @Test
    fun typedQueryListsTheMatchingStoredNotesOnly() {
        openSearch()
        // Nothing is listed before a query is typed; the query matches titles and texts.
        eventually { assertEquals(emptyList<String>(), listed()) }
        compose.onNodeWithTag("search_field").performTextInput("shopping")
        eventually { assertEquals(listOf("Shopping list", "Meeting"), listed()) }
        // A bracket is plain text, here too.
        compose.onNodeWithTag("search_field").performTextClearance()
        compose.onNodeWithTag("search_field").performTextInput("(fri")
        eventually { assertEquals(listOf("Holiday"), listed()) }
    }

    @Test
    fun colourChipAndTypeChipEachNarrowTheResults() {
        openSearch()
        compose.onNodeWithTag("search_field").performTextInput("shopping")
        eventually { assertEquals(listOf("Shopping list", "Meeting"), listed()) }
        // Red, together with the query: the red Holiday doesn't match it.
        compose.onNodeWithTag("search_color_RED").performClick()
        eventually { assertEquals(listOf("Shopping list"), listed()) }
        // Tapped again, the colour is cleared; then the checklist type.
        compose.onNodeWithTag("search_color_RED").performClick()
        eventually { assertEquals(listOf("Shopping list", "Meeting"), listed()) }
        compose.onNodeWithText("Checklist").performClick()
        eventually { assertEquals(listOf("Meeting"), listed()) }
    }
}
