package com.lanvavia.notes.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import app.di2.ManualDependencyContainer
import app.model.Note
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The home screen's Calendar page as a user works it from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarPageTest : LaunchedAppTest() {
    private val actions get() = ManualDependencyContainer.from(context).noteActions()
    private val zone = TimeZone.currentSystemDefault()
    private val today = Clock.System.todayIn(zone)
    // Days of this month that are not today: one gets a note, the others stay empty.
    private val free = listOf(10, 20, 25, 26).filter { it != today.dayOfMonth }
    private val noted = free[0]
    private val empty = free[1]


    private fun noteOn(title: String, day: Int) = runBlocking {
        val created = LocalDateTime(today.year, today.monthNumber, day, 12, 0).toInstant(zone)
        actions.saveNote(null, Note(0L, title, "about $title", dateCreated = created, mediaList = emptyList()))
    }

    /** Starts the app past the welcome and the add-note tip, with [extra] on the launch intent as a widget sends it; waits for [shown]. */
    private fun start(extra: String? = null, shown: String = "Calendar") {
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        extra?.let { intent.putExtra("_extra_widget_action_", it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
        scenario = ActivityScenario.launch(intent)
        waitFor(shown)
    }

    private fun openCalendar() {
        start()
        tap(onScreen("Calendar").last())
    }

    /** Nodes showing [text] on the screen (the pager's other pages lie beside it). */
    private fun onScreen(text: String): List<SemanticsNode> = compose.onAllNodesWithText(text).fetchSemanticsNodes()
        .filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 && it.boundsInRoot.width > 0 }

    private fun tap(node: SemanticsNode) {
        compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0].performClick()
        step(10)
    }

    private fun day(day: Int) = onScreen("%02d".format(day)).first()

    /** The colour at the foot of a day's cell, where the code draws the dot of a day with notes. */
    private fun foot(day: Int): Int {
        val cell = day(day).boundsInWindow
        var colour = 0
        scenario!!.onActivity { activity ->
            val root = activity.window.decorView
            val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(screen))
            colour = screen.getPixel(cell.center.x.toInt(), cell.bottom.toInt() - 6)
        }
        return colour
    }

    /** Taps the add button, writes [title] in the new note and goes back, which stores it. */
    private fun addTitled(title: String) {
        val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        val add = compose.onAllNodes(isButton).fetchSemanticsNodes().filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 && SemanticsProperties.ContentDescription !in it.config && SemanticsProperties.Text !in it.config }
        // The round add button is the largest button without text or description (the day cells are smaller).
        tap(add.maxBy { it.boundsInRoot.width })
        eventually { compose.onNodeWithTag("note_title").assertTextEquals("") }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(title)
        step(5)
        compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
        step(10)
    }

    private fun stored(title: String) = runBlocking { actions.getActiveNotes().first() }.singleOrNull { it.title == title }

    private fun header() = "%04d-%02d".format(today.year, today.monthNumber)

    @Test
    fun monthHeaderPicksAMonthAndTodayComesBack() {
        noteOn("Now", today.dayOfMonth)
        openCalendar()
        eventually { assertTrue(onScreen("Now").isNotEmpty()) }
        tap(onScreen(header()).first())
        // The picker's dialog window is laid out by the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        step(5)
        val other = if (today.monthNumber > 1) today.monthNumber - 1 else 2
        // Tapping a row of the month wheel brings it to the middle; the picker's button confirms.
        tap(compose.onAllNodesWithText(Month.of(other).getDisplayName(TextStyle.FULL, Locale.getDefault())).fetchSemanticsNodes().first())
        tap(compose.onAllNodesWithText("Today").fetchSemanticsNodes().last())
        eventually { assertTrue(onScreen("%04d-%02d".format(today.year, other)).isNotEmpty()) }
        assertTrue(onScreen("Now").isEmpty())
        // The picker has closed; the header's "Today" is left.
        tap(onScreen("Today").single())
        eventually { assertTrue(onScreen(header()).isNotEmpty()) }
        eventually { assertTrue(onScreen("Now").isNotEmpty()) }
    }

    @Test
    fun monthShowsMarkedDaysAndATappedDaysNotes() {
        noteOn("Alpha", noted)
        openCalendar()
        waitFor(header())
        assertTrue(onScreen(header()).isNotEmpty())
        assertEquals(foot(free[2]), foot(empty))
        assertNotEquals(foot(empty), foot(noted))
        tap(day(noted))
        eventually { assertTrue(onScreen("Alpha").isNotEmpty()) }
        tap(day(empty))
        eventually { assertTrue(onScreen("Alpha").isEmpty()) }
    }

    @Test
    fun tappingADaysNoteOpensIt() {
        noteOn("Alpha", noted)
        openCalendar()
        tap(day(noted))
        eventually { assertTrue(onScreen("Alpha").isNotEmpty()) }
        // The day's list starts under the bottom bar: scrolled up as a user would.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("Alpha")) and SemanticsMatcher("on screen") { it.boundsInRoot.left == 0f && it.boundsInRoot.width > 0 }).performScrollToIndex(1)
        step(5)
        tap(onScreen("Alpha").first())
        eventually { compose.onNodeWithTag("note_title").assertTextEquals("Alpha") }
    }

    @Test
    fun addButtonStartsANoteOnTheSelectedDay() {
        openCalendar()
        tap(day(noted))
        addTitled("Dated")
        eventually { assertEquals(LocalDate(today.year, today.monthNumber, noted).atStartOfDayIn(zone), stored("Dated")?.dateCreated) }
    }

    @Test
    fun addButtonOnTheNotesPageDatesTheNoteNow() {
        start()
        val before = Clock.System.now().toEpochMilliseconds()
        addTitled("Undated")
        eventually { assertTrue((stored("Undated")?.dateCreated?.toEpochMilliseconds() ?: 0L) >= before) }
    }

    @Test
    fun openCalendarLaunchActionOpensTheCalendarPage() {
        // The widget's Text button first: a note written and stored, the Notes page left on screen.
        start("CREATE_TEXT", "Title")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Oslo")
        step(5)
        compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
        waitFor("Oslo")
        scenario!!.close()
        // Typed on a keyboard, the device has left touch mode: the next window focuses its first control.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.setInTouchMode(false)
        try {
            start("OPEN_CALENDER")
            // Read once the frames have settled: the first frame lays every page of the pager out.
            step(30)
            assertTrue(onScreen(header()).isNotEmpty())
        } finally {
            instrumentation.setInTouchMode(true)
        }
    }
}
