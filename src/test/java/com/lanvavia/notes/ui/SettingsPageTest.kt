/*
 * Drives the launched app's Settings page under Robolectric and checks each choice twice, on
 * screen and in the stored settings that settings() reads from the dependency container. Screen
 * lookups keep only nodes whose bounds lie within 0 to 320 on x, since the pager's neighbouring
 * pages are composed beside the screen. Taps go through a matcher on the node's semantics id, so
 * one exact node is clicked even when several share its text. Tests that restart close the current
 * scenario before launching again, and openSettings() or rate() runs before anything reads the
 * page.
 */
package com.lanvavia.notes.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import app.di2.ManualDependencyContainer
import app.feedback.feedbackMail
import app.model.ConfirmGate
import app.preferences.Success
import app.ui.accent.AppTheme
import com.yariksoffice.lingver.Lingver
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsPageTest : LaunchedAppTest() {


    /**
     * The cast throws ClassCastException while the preferences flow holds anything other than
     * Success, which is why every call here sits inside eventually.
     */
    private fun settings(): ConfirmGate =
        (ManualDependencyContainer.from(context).settingsStoreProvider.get().preferencesFlow.value as Success).userData

    /** Home, then the bottom bar's Settings tab. */
    private fun openSettings() {
        // Accepted terms and a hidden add tutorial let the launch land on the home screen; the
        // second lambda is the condition the stored values are checked against.
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        scenario = launch()
        assertHome()
        tapText("Settings")
        eventually { assertTrue(shown("Theme")) }
    }

    /** The on-screen node showing [text] (the pager's other pages lie beside the screen). */
    private fun onScreen(text: String): SemanticsNode = compose.onAllNodesWithText(text).fetchSemanticsNodes()
        .last { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }

    /**
     * onScreen's last throws NoSuchElementException when no visible node carries the text, and
     * runCatching turns that into false.
     */
    private fun shown(text: String) = runCatching { onScreen(text) }.isSuccess

    private fun tapText(text: String) = tap(onScreen(text))

    private fun tap(node: SemanticsNode) {
        // The matcher compares semantics ids, so exactly the node found earlier is clicked;
        // step(10) follows so the click can take effect before the next lookup.
        compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0].performClick()
        step(10)
    }

    /**
     * Sorting by top, then left, puts the buttons in reading order: two buttons at top 100 with
     * lefts 10 and 200 come before one at top 400.
     */
    private fun buttons(): List<SemanticsNode> = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        .fetchSemanticsNodes().filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))

    /** The home screen's round add button, whose colour is the accent's. */
    private fun accentShown(): Int {
        // Buttons with a content description are dropped; of the rest, the last in reading order
        // is the lowest one, which the test takes as the add button.
        val add = buttons().filter { SemanticsProperties.ContentDescription !in it.config }.last()
        var pixel = 0
        // onActivity runs the block on the main thread before it returns, so pixel already holds
        // the sample on the next line.
        scenario!!.onActivity { activity ->
            val root = activity.window.decorView
            // Draws the whole window into an ARGB bitmap so the rendered accent colour can be read
            // back.
            val image = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(image))
            val bounds = add.boundsInWindow
            // Samples the button's horizontal centre a fifth of its height below its top edge, off
            // its centre: a button at top 400 with height 60 is read at y 412.
            pixel = image.getPixel(bounds.center.x.toInt(), (bounds.top + bounds.height / 5).toInt())
        }
        return pixel
    }

    @Test
    fun chosenThemeIsStoredAndShownAfterARestart() {
        openSettings()
        tapText("Notes")
        eventually { assertTrue(shown("No notes yet. Tap + to write your first note.")) }
        // The accent before any choice, compared later to prove the choice changed the drawing.
        val before = accentShown()
        tapText("Settings")
        eventually { assertTrue(shown("Theme")) }
        tapText("Theme")
        // The picker's cards show the accents in order, orange first.
        val cards = SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
        eventually { assertTrue(compose.onAllNodes(cards).fetchSemanticsNodes().isNotEmpty()) }
        // The topmost card is the first accent, which the next line expects to be orange.
        tap(compose.onAllNodes(cards).fetchSemanticsNodes().minBy { it.boundsInRoot.top })
        eventually { assertEquals(AppTheme.ORANGE, settings().accent) }
        tapText("Notes")
        eventually { assertTrue(shown("No notes yet. Tap + to write your first note.")) }
        val chosen = accentShown()
        // Holds only while the starting accent differs from orange.
        assertNotEquals(before, chosen)
        scenario!!.close()
        // A fresh launch must read the stored accent back and draw the same colour.
        scenario = launch()
        assertHome()
        eventually { assertEquals(chosen, accentShown()) }
    }

    @Test
    fun appLockIsStoredOnceTheUserAuthenticatesAndLocksTheNextStart() {
        openSettings()
        // The switch asks for the device's biometric prompt; the user authenticates.
        tapText("App lock")
        // Robolectric's biometric shadow completes the prompt the switch opened as a successful
        // authentication.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The prompt answers on the main looper once its dismissal has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        step(10)
        // The lock is stored only after the authentication succeeded.
        eventually { assertTrue(settings().isAppLocked) }
        scenario!!.close()
        scenario = launch()
        // The next start shows the lock screen instead of the notes.
        waitFor("Notes is locked")
    }

    @Test
    fun chosenLanguageIsStoredThroughLingver() {
        openSettings()
        // The Language row lies under the bottom bar until the page is scrolled.
        val page = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .fetchSemanticsNodes().first { it.boundsInRoot.left == 0f && it.boundsInRoot.top > 0 }
        // The scrollable node at the left edge with a positive top is taken as the page; ScrollBy
        // with y 150 moves its content 150 pixels down.
        compose.onAllNodes(SemanticsMatcher("node ${page.id}") { it.id == page.id })[0]
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 150f) }
        step(5)
        tapText("Language")
        compose.onNodeWithTag("language_en").performClick()
        step(10)
        // Lingver keeps its choice as JSON under language_key in its own preferences file; the
        // double bang fails the test if nothing was stored.
        val stored = context.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE)
        assertEquals("en", JSONObject(stored.getString("language_key", null)!!).getString("language"))
        // Choosing a language stops Lingver from following the system locale.
        assertFalse(Lingver.getInstance().isFollowingSystemLocale())
        // The app's own store also records that a language was set.
        eventually { assertTrue(settings().hasSetLanguage) }
    }

    /** Runs the on-screen row's own click (the lower rows lie under the bottom bar on this small screen). */
    private fun clickRow(text: String) {
        eventually { assertTrue(shown(text)) }
        val row = onScreen(text)
        // The OnClick semantics action runs the row's click directly, where a touch at its centre
        // could land on the bottom bar covering it.
        compose.onAllNodes(SemanticsMatcher("row ${row.id}") { it.id == row.id })[0].performSemanticsAction(SemanticsActions.OnClick)
        step(10)
    }

    /** Settings → Rate us, then [stars] stars tapped in the dialog and its button. */
    private fun rate(stars: Int) {
        openSettings()
        clickRow("Rate us")
        waitFor("Tap a star to tell us how you like it")
        // The stars (40 dp, 12 dp apart) sit centred 24 dp above the button; a tap on a star's end half gives whole stars.
        val button = compose.onAllNodesWithText("Rate the app").fetchSemanticsNodes().last()
        val dp = context.resources.displayMetrics.density
        // Stars are 52 dp apart (40 dp wide plus a 12 dp gap), the third centred over the button;
        // x adds 10 dp to land in a star's end half, and y lies 44 dp above the button's top, the
        // 24 dp gap plus half a star. With 4 stars, density 2 and a 400-pixel button: x = 200 + 62
        // * 2 = 324, y = -88.
        val star = Offset(button.size.width / 2 + ((stars - 3) * 52 + 10) * dp, -44 * dp)
        // Touch coordinates are relative to the button node, so a negative y reaches the stars
        // above it.
        compose.onAllNodes(SemanticsMatcher("button") { it.id == button.id })[0].performTouchInput { click(star) }
        step(5)
        // The button submits the rating the star tap set.
        tap(button)
        // Rating hides the row for good.
        eventually { assertFalse(settings().showRating); assertFalse(shown("Rate us")) }
    }

    @Test
    fun fourStarsStartTheFeedbackMail() {
        rate(4)
        // nextStartedActivity pops the activity the rating started, which must be the mail intent.
        val mail = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto target and the subject both come from feedbackMail.
        assertEquals("mailto:" + feedbackMail.packageName, mail.dataString)
        assertEquals(feedbackMail.subject, mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body opens with the rating as a decimal and also carries the version name 1.0 and
        // the device model; passing body as the message shows it on failure.
        assertTrue(body, body.startsWith("Rating = 4.0\n") && "1.0" in body && android.os.Build.MODEL in body)
    }

    @Test
    fun fiveStarsCompleteTheReviewFlow() {
        rate(5)
        // Five stars start no activity, so no mail is sent.
        assertNull(shadowOf(context as android.app.Application).nextStartedActivity)
        // The review flow's completion is proved by its log line under the ReviewManager tag.
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").any { it.msg == "review flow completed" })
    }

    @Test
    fun shareTheAppStartsAChooserAndVersionShowsTheInstalledVersion() {
        openSettings()
        // The manifest's versionName.
        assertTrue(shown("Version") && shown("1.0"))
        clickRow("Share the app")
        // Sharing starts a chooser that wraps the actual send intent under EXTRA_INTENT.
        val chooser = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the store listing for the app's own package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.lanvavia.notes", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
