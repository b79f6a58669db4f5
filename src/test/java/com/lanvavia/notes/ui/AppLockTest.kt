package com.lanvavia.notes.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import app.di2.ManualDependencyContainer
import app.model.ConfirmGate
import app.model.Note
import app.preferences.Success
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Locked notes behind a pattern drawn on the grid, and the app behind the device's biometric prompt. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest : LaunchedAppTest() {
    private var id = 0L


    private fun settings(): ConfirmGate =
        (ManualDependencyContainer.from(context).settingsStoreProvider.get().preferencesFlow.value as Success).userData

    private fun stored() = runBlocking { notes.getNoteById(id).first()!! }

    /** Home with one stored note, as an earlier run left it with [pattern] and [email] set (or none). */
    private fun start(pattern: String = "", locked: Boolean = false, archived: Boolean = false, email: String = "") {
        id = runBlocking { notes.saveNote(null, Note(0L, "Secret", "the code is 42", dateCreated = Clock.System.now(), isLocked = locked, mediaList = emptyList())) }
        if (archived) runBlocking { notes.archiveNotes(listOf(stored()), true) }
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true).setPatternCode(pattern).setUserEmail(email) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        scenario = launch()
        assertHome()
    }

    // The calendar page beside the list shows today's note too.
    private fun open() {
        waitFor("Secret")
        compose.onAllNodesWithText("Secret").onFirst().performClick()
        step(10)
    }

    /** The editor's menu, then its row [item]. */
    private fun menu(item: String) {
        eventually { compose.onNodeWithTag("note_menu").assertExists() }
        compose.onNodeWithTag("note_menu").performClick()
        waitFor(item)
        compose.onNodeWithText(item).performSemanticsAction(SemanticsActions.OnClick)
        step(10)
    }

    /** One finger through the grid's dots [cells] (0 to 8, row by row), as a user draws. */
    private fun draw(vararg cells: Int) {
        compose.onNodeWithTag("pattern_grid").performTouchInput {
            val edge = 24.dp.toPx()
            fun dot(cell: Int) = Offset(edge + cell % 3 * (width - 2 * edge) / 2, edge + cell / 3 * (height - 2 * edge) / 2)
            down(dot(cells[0]))
            cells.toList().zipWithNext().forEach { (from, to) -> (1..5).forEach { moveTo(lerp(dot(from), dot(to), it / 5f)) } }
            up()
        }
        step(2)
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Taps the node showing [text] on screen (the pager's other pages lie beside it). */
    private fun tap(text: String) {
        waitFor(text)
        val node = compose.onAllNodesWithText(text).fetchSemanticsNodes().last { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }
        compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0].performSemanticsAction(SemanticsActions.OnClick)
        step(10)
    }

    /** The latest toast, once the main looper has run the posts that show it. */
    private fun toast(): String? {
        step(5)
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun back() {
        compose.onNodeWithContentDescription("Back").performClick()
        step(10)
    }

    @Test
    fun lockingFromTheEditorSetsAPatternDrawnTwiceThenARecoveryEmail() {
        start()
        open()
        menu("Lock")
        // No pattern yet: the set-pattern screen comes first. Three dots are too few.
        waitFor("Draw a pattern of at least 4 dots")
        draw(0, 1, 2)
        step(10)
        assertFalse(shown("Draw the pattern again to confirm"))
        draw(0, 1, 2, 5)
        waitFor("Draw the pattern again to confirm")
        // A second drawing that differs is refused and nothing is stored.
        draw(0, 3, 6, 7)
        waitFor("Draw your new pattern")
        assertNull(settings().patternCode)
        draw(0, 1, 2, 5)
        eventually { assertEquals("0,1,2,5", settings().patternCode) }

        // Then the recovery e-mail: an empty one is refused, an address is stored.
        waitFor("Save")
        compose.onNodeWithText("Save").performClick()
        assertEquals("Enter a valid e-mail address", toast())
        assertNull(settings().email)
        compose.onNode(hasSetTextAction()).performTextInput("me@example.com")
        compose.onNodeWithText("Save").performClick()
        eventually { assertEquals("me@example.com", settings().email) }

        // Back in the editor the note is locked, and the list shows it masked.
        eventually { assertEquals("Note locked", toast()) }
        waitFor("the code is 42")
        back()
        eventually { assertTrue(stored().isLocked) }
        // The list (and the calendar page beside it) masks a locked note's text.
        waitFor("the code is 42".replace(Regex("\\S"), "\u2022"))
        assertFalse(shown("the code is 42"))
    }

    @Test
    fun aLockedNoteOpensOnlyWithTheRightPatternAndUnlockingClearsTheLock() {
        start(pattern = "0,1,2,5", locked = true)
        open()
        waitFor("Confirm your pattern")
        draw(2, 1, 0, 3)
        waitFor("Draw your new pattern")
        assertFalse(shown("the code is 42"))
        draw(0, 1, 2, 5)
        waitFor("the code is 42")

        menu("Unlock")
        waitFor("Confirm your pattern")
        draw(0, 1, 2, 5)
        eventually { assertEquals("Note unlocked", toast()) }
        back()
        eventually { assertFalse(stored().isLocked) }
        waitFor("the code is 42")
    }

    @Test
    fun withAPatternStoredTheEditorLocksAtOnceAndAForgottenPatternGoesToTheRecoveryEmail() {
        start(pattern = "0,1,2,5", email = "me@example.com")
        open()
        menu("Lock")
        assertEquals("Note locked", toast())
        menu("Unlock")
        // The check's reset button leads to the recovery e-mail, which answers for the pattern.
        tap("Reset pattern")
        waitFor("me@example.com")
        compose.onNodeWithText("Save").performClick()
        eventually { assertEquals("Note unlocked", toast()) }
        waitFor("the code is 42")
    }

    @Test
    fun theArchiveAsksForThePatternBeforeUnarchivingALockedNote() {
        start(pattern = "0,1,2,5", locked = true, archived = true)
        tap("Settings")
        tap("Archive")
        waitFor("Secret")
        compose.onAllNodesWithText("Secret").onFirst().performTouchInput { longClick() }
        step(10)
        // The selection bar: delete, unarchive, lock.
        val bar = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }.sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
        compose.onAllNodes(SemanticsMatcher("unarchive") { it.id == bar.takeLast(3)[1].id })[0].performClick()
        step(10)
        waitFor("Confirm your pattern")
        assertTrue(stored().isArchived)
        draw(0, 1, 2, 5)
        eventually { assertFalse(stored().isArchived) }
    }

    @Test
    fun appLockOpensHomeOnlyAfterTheDeviceBiometricSucceeds() {
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true).setIsAppLocked(true) }) { it.isAppLocked }
        scenario = launch()
        waitFor("Notes is locked")
        // The prompt comes up by itself; a failed reading leaves the lock screen.
        eventually { assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null) }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        step(10)
        waitFor("Notes is locked")
        assertFalse(shown("Calendar"))
        // The code's retry: Unlock asks again, and a success shows home.
        compose.onNodeWithText("Unlock").performClick()
        step(5)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        step(10)
        assertHome()
        assertFalse(shown("Notes is locked"))
    }
}
