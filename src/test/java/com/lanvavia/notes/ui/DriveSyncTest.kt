package com.lanvavia.notes.ui

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import app.di2.ManualDependencyContainer
import app.model.Media
import app.model.MediaType
import app.model.Note
import com.google.android.gms.auth.api.signin.GoogleSignIn
import drive.DriveStandIn
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Backup and sync with Google Drive, against the local Drive stand-in, from the settings page. */
@RunWith(RobolectricTestRunner::class)
class DriveSyncTest : LaunchedAppTest() {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var drive: DriveStandIn
    private var scenario: ActivityScenario<MainActivity>? = null
    private val actions get() = ManualDependencyContainer.from(context).noteActions()
    private val image = byteArrayOf(1, 2, 3, 4, 5)

    @Before
    fun startDrive() {
        drive = DriveStandIn(folder.newFolder("drive")).start()
        System.setProperty("drive.rootUrl", drive.rootUrl)
        network(wifi = true)
    }

    @After
    fun stopDrive() {
        scenario?.close()
        drive.stop()
        System.clearProperty("drive.rootUrl")
    }

    /** The device's network: Wi-Fi, cellular, or none. */
    private fun network(wifi: Boolean, online: Boolean = true) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(if (wifi) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** A note holding an image file, saved as the editor saves it. */
    private fun saveNoteWithImage(title: String): Long = runBlocking {
        val file = File(context.filesDir, "Images/Image_1.png").apply { parentFile!!.mkdirs(); writeBytes(image) }
        val now = Clock.System.now()
        val media = Media(file.path, 0L, "image/png", MediaType.IMAGE, now, 0L, null)
        actions.saveNote(null, Note(0L, title, "text of $title", dateCreated = now, mediaList = listOf(media)))
    }

    private fun titles(): List<String> = runBlocking { actions.getNotes().first().map { it.title } }

    /** Home, the Settings tab, its Google Drive row: the sync screen, which asks Google to sign in. */
    private fun openSyncScreen() {
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        scenario = launch()
        assertHome()
        click("Settings")
        click("Google Drive")
        waitFor("Auto backup")
    }

    /** Answers Google's sign-in screen as the user picking [email] (null: backing out of it). */
    private fun signIn(email: String?) {
        eventually { scenario!!.onActivity { assertTrue(shadowOf(it).peekNextStartedActivityForResult() != null) } }
        scenario!!.onActivity { activity ->
            val asked = shadowOf(activity).nextStartedActivityForResult.intent
            val answer = email?.let { GoogleSignIn.signInResult(activity, asked, it) } ?: Intent()
            shadowOf(activity).receiveResult(asked, if (email != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, answer)
        }
        step(5)
    }

    /** Runs the click of the on-screen node showing [text]. */
    private fun click(text: String) {
        eventually { assertTrue("no \"$text\"", onScreen(text) != null) }
        val node = onScreen(text)!!
        compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0].performSemanticsAction(SemanticsActions.OnClick)
        step(5)
    }

    /** The clickable node on screen showing [text] (the pager's other pages lie beside the screen). */
    private fun onScreen(text: String): SemanticsNode? = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes()
        .filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }
        .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }

    /** Sync now, then until the sync screen shows the last sync again. */
    private fun syncNow() {
        click("Sync now")
        eventually { assertTrue(ManualDependencyContainer.from(context).backupRepositoryProvider.get().status.value is app.state.LoadState.Ready) }
    }

    @Test
    fun signingInAndSyncingPutsTheNotesAndTheirMediaOnDrive() {
        saveNoteWithImage("Shopping")
        openSyncScreen()
        signIn(EMAIL)
        syncNow()
        eventually {
            val stored = drive.files(EMAIL)
            assertTrue(stored.keys.toString(), "Shopping" in stored["ac_notes_notepad.json"]!!.toString(Charsets.UTF_8))
            assertArrayEquals(image, stored["Image_1.png"])
        }
    }

    companion object {
        const val EMAIL = "reader@example.com"
    }
}
