/*
 * Runs the app under Robolectric against a DriveStandIn whose root URL is published as the
 * drive.rootUrl system property, and checks backup, restore, conflict merge, scheduled work,
 * log-out and offline handling from the sync screen. Each test's @Before starts the Drive, reports
 * an online Wi-Fi network and sets up a test WorkManager, and @After closes the activity and stops
 * the Drive. Helpers act through the semantics tree: openSyncScreen stores passed onboarding and
 * launches, signIn answers the pending sign-in activity result, and click presses the clickable
 * ancestor of a visible text node. A sync is known to be over when finishedSyncs, a count of
 * FirebaseAnalytics log lines, grows, and the app is idle when the backup repository's status is
 * LoadState.Ready.
 */
package com.lanvavia.notes.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.backup.BackupManager
import app.state.LoadState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvavia.notes.database.entity.PopulatedNoteEntity
import java.net.URI
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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
import kotlinx.coroutines.Dispatchers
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
    /**
     * Gives each test its own folder under which the Drive keeps its files, so no upload carries
     * over between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Assigned in startDrive; stopDrive reads it, so it is set before any test body runs.
     */
    private lateinit var drive: DriveStandIn
    /**
     * A getter, so each use fetches noteActions from the container again.
     */
    private val actions get() = ManualDependencyContainer.from(context).noteActions()
    /**
     * The five bytes written as the image file; tests compare uploads and restores against them
     * byte for byte.
     */
    private val image = byteArrayOf(1, 2, 3, 4, 5)

    @Before
    fun startDrive() {
        // start() returns the instance, so drive holds the running Drive whose rootUrl is read on
        // the next line.
        drive = DriveStandIn(folder.newFolder("drive")).start()
        // Set before anything is launched and cleared in stopDrive, so each test sees only its own
        // Drive's URL.
        System.setProperty("drive.rootUrl", drive.rootUrl)
        // Every test starts online on Wi-Fi; the offline test calls network again to change this.
        network(wifi = true)
        // getTestDriver in theNetworkChoiceIsTheConstraintOfTheScheduledBackupWork needs the
        // WorkManager set up by this call.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    @After
    fun stopDrive() {
        // Closed before the Drive stops, so the activity is gone by the time the Drive is.
        scenario?.close()
        drive.stop()
        System.clearProperty("drive.rootUrl")
    }

    /** The device's network: Wi-Fi, cellular, or none. */
    private fun network(wifi: Boolean, online: Boolean = true) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // With online false the INTERNET capability is left out, while the transport type is still
        // set below.
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(if (wifi) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        // Replaces the capabilities of whatever network is active now, so a later call overrides
        // an earlier one.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** A note holding an image file, saved as the editor saves it. */
    private fun saveNoteWithImage(title: String): Long = runBlocking {
        // Always the same path, so a second call overwrites the file the first one wrote.
        val file = File(context.filesDir, "Images/Image_1.png").apply { parentFile!!.mkdirs(); writeBytes(image) }
        val now = Clock.System.now()
        val media = Media(file.path, 0L, "image/png", MediaType.IMAGE, now, 0L, null)
        // Saving with no previous note adds a new one; the id it returns lets tests find or edit
        // the note later.
        actions.saveNote(null, Note(0L, title, "text of $title", dateCreated = now, mediaList = listOf(media)))
    }

    /**
     * Only the first emission of the note list, read on the calling thread.
     */
    private fun titles(): List<String> = runBlocking { actions.getNotes().first().map { it.title } }

    /** Home, the Settings tab, its Google Drive row: the sync screen, which asks Google to sign in. */
    private fun openSyncScreen() {
        // Waits until the settings show accepted terms and a hidden tutorial, so the launch lands
        // on home.
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        scenario = launch()
        assertHome()
        click("Settings")
        click("Google Drive")
        // The Auto backup row shows the sync screen is up.
        waitFor("Auto backup")
    }

    /** Answers Google's sign-in screen as the user picking [email]. */
    private fun signIn(email: String) {
        // Waits until the app has started an activity for a result, the sign-in request answered
        // next.
        eventually { scenario!!.onActivity { assertTrue(shadowOf(it).peekNextStartedActivityForResult() != null) } }
        // Feeds that same request back as RESULT_OK with a sign-in result for the given email.
        scenario!!.onActivity { activity ->
            val asked = shadowOf(activity).nextStartedActivityForResult.intent
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, GoogleSignIn.signInResult(activity, asked, email))
        }
        // Five steps give half a second of frames for the result to be handled.
        step(5)
    }

    /** Runs the click of the on-screen node showing [text]. */
    private fun click(text: String) {
        // Retried for up to ten seconds while frames move on.
        eventually { assertTrue("no \"$text\"", onScreen(text) != null) }
        val node = onScreen(text)!!
        // Matched by semantics id, so the exact node chosen by onScreen is clicked even when other
        // nodes share its text.
        compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0].performSemanticsAction(SemanticsActions.OnClick)
        step(5)
    }

    /** The clickable node on screen showing [text] (the pager's other pages lie beside the screen). */
    private fun onScreen(text: String): SemanticsNode? = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes()
        .filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= 320 }
        .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }

    /**
     * Only ever grows during a test, so callers compare it with a count taken before.
     */
    private fun finishedSyncs() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { "backup_sync_finish" in it.msg }

    /**
     * Every FirebaseAnalytics log message that contains [event].
     */
    private fun logged(event: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { event in it }

    /** The toast last shown (toasts are posted to the main looper). */
    private fun toast(): String? {
        // Idles the main looper first, so a toast that is posted but not yet shown is counted.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * A getter, so status and checks are read from the repository the container holds now.
     */
    private val backup get() = ManualDependencyContainer.from(context).backupRepositoryProvider.get()

    /** Sync now, once the sync running (if any) is over; then until that sync has finished. */
    private fun syncNow() {
        // Clicking while a sync runs is not counted here; waiting for Ready keeps the count below
        // tied to this click.
        eventually { assertTrue(backup.status.value is LoadState.Ready) }
        val before = finishedSyncs()
        click("Sync now")
        eventually { assertTrue(finishedSyncs() > before) }
    }

    /** The scheduled periodic backup work, if any (once the main looper has run what is posted to it). */
    private fun backupWork(): WorkInfo? = shadowOf(Looper.getMainLooper()).idle().let { WorkManager.getInstance(context).getWorkInfosForUniqueWork(BackupManager.BACKUP_WORK).get()
        .singleOrNull { !it.state.isFinished } }

    /** A note saved, the user signed in from the sync screen and that first sync over. */
    private fun backUp(vararg titles: String) {
        // saveNoteWithImage writes to one path, so several titles share one image file.
        titles.forEach { saveNoteWithImage(it) }
        openSyncScreen()
        signIn(EMAIL)
        // Both conditions: at least one finished sync and the repository back at Ready.
        eventually { assertTrue(finishedSyncs() > 0 && backup.status.value is LoadState.Ready) }
    }

    /** The sync screen's log-out button (an icon below the rows, usable once no sync runs), then the dialog's Log out. */
    private fun logOut() {
        // The log-out icon is usable only once no sync runs.
        eventually { assertTrue(backup.status.value is LoadState.Ready) }
        waitFor("Sync now")
        // The only clickable node without text that is either off layout (empty bounds) or below
        // the top 64 pixels; single throws if none or several match.
        val button = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick)).fetchSemanticsNodes()
            .single { SemanticsProperties.Text !in it.config && (it.boundsInRoot.isEmpty || it.boundsInRoot.top > 64) }
        compose.onAllNodes(SemanticsMatcher("node ${button.id}") { it.id == button.id })[0].performSemanticsAction(SemanticsActions.OnClick)
        step(5)
        click("Log out")
    }

    /**
     * getValue throws while the file is missing, so callers that may run before the upload wrap
     * this in eventually.
     */
    private fun notesOnDrive(): List<PopulatedNoteEntity> = Gson().fromJson(
        drive.files(EMAIL).getValue("ac_notes_notepad.json").readText(), object : TypeToken<List<PopulatedNoteEntity>>() {}.type)

    @Test
    fun signingInAndSyncingPutsTheNotesAndTheirMediaOnDrive() {
        backUp("Shopping")
        syncNow()
        assertEquals(listOf("Shopping"), notesOnDrive().map { it.note.title })
        assertArrayEquals(image, drive.files(EMAIL).getValue("Image_1.png").readBytes())
    }

    @Test
    fun aStartWithTheNoteListStillToFetchEndsReadyToSync() {
        // Committed synchronously before launch, so the app starts with a stored note file id of
        // gone and a status code of 1; the test passes if backUp still reaches Ready.
        context.getSharedPreferences("_backup_files_", 0).edit().putString("_note_json_file_id_", "gone").putInt("_backup_status_code_", 1).commit()
        backUp("Shopping")
    }

    @Test
    fun anEmptyInstallSigningInWithTheSameAccountGetsTheNotesBack() {
        backUp("Shopping")
        // Waits for the repository to report the upload done before the device's state is wiped.
        eventually { assertTrue(backup.isBackupDataSyncedUploaded()) }
        // The account and this device's backup state are forgotten; a new install's database and
        // media folder are empty.
        logOut()
        // Closed before the database is cleared, so no open screen is showing the old notes.
        scenario!!.close()
        // Run on the IO dispatcher rather than the test thread.
        runBlocking(Dispatchers.IO) { ManualDependencyContainer.from(context).noteDatabaseProvider.get().clearAllTables() }
        File(context.filesDir, "Images").deleteRecursively()
        // Proves the wipe worked before the restore is checked.
        assertEquals(emptyList<String>(), titles())
        openSyncScreen()
        signIn(EMAIL)
        eventually {
            assertEquals(listOf("Shopping"), titles())
            // Null when the file is not there yet, which fails the array check and makes
            // eventually retry.
            assertArrayEquals(image, File(context.filesDir, "Images/Image_1.png").takeIf { it.exists() }?.readBytes())
        }
    }

    @Test
    fun aNoteChangedOnBothSidesKeepsTheNewerChange() {
        // Alpha's id tells the two notes apart when editing the Drive copy below.
        val alpha = saveNoteWithImage("Alpha")
        val beta = runBlocking { actions.saveNote(null, Note(0L, "Beta", "b", dateCreated = Clock.System.now(), mediaList = emptyList())) }
        openSyncScreen()
        signIn(EMAIL)
        eventually { assertEquals(setOf("Alpha", "Beta"), notesOnDrive().map { it.note.title }.toSet()) }
        // Another device changed both on Drive: Alpha after this device's change below, Beta before it.
        val later = Clock.System.now() + 1.hours
        val changed = notesOnDrive().map { stored ->
            val note = stored.note
            stored.copy(note = if (note.id == alpha) note.copy(title = "Alpha (tablet)", dateModified = later)
                else note.copy(title = "Beta (tablet)", dateModified = note.dateModified + 1.milliseconds))
        }
        // Overwrites the Drive note list directly, as another device's sync would leave it.
        drive.files(EMAIL).getValue("ac_notes_notepad.json").writeText(Gson().toJson(changed))
        // Local edits happen after the Drive edit. Alpha's Drive copy is stamped an hour ahead, so
        // it is newer than the phone edit; Beta's is only 1 ms past its saved time, so the phone
        // edit is newer.
        for ((id, title) in listOf(alpha to "Alpha (phone)", beta to "Beta (phone)")) runBlocking {
            val note = actions.getNoteById(id).first()!!
            actions.saveNote(note, note.copy(title = title))
        }
        syncNow()
        // Expects Alpha (tablet) and Beta (phone) both locally and on Drive after one sync.
        eventually {
            assertEquals(setOf("Alpha (tablet)", "Beta (phone)"), titles().toSet())
            assertEquals(setOf("Alpha (tablet)", "Beta (phone)"), notesOnDrive().map { it.note.title }.toSet())
        }
    }

    @Test
    fun theNetworkChoiceIsTheConstraintOfTheScheduledBackupWork() {
        openSyncScreen()
        signIn(EMAIL)
        // After sign-in the scheduled work requires UNMETERED; Cellular maps to METERED and Wi-Fi
        // or cellular to CONNECTED.
        eventually { assertEquals(NetworkType.UNMETERED, backupWork()?.constraints?.requiredNetworkType) }
        click("Backup over")
        click("Cellular")
        eventually { assertEquals(NetworkType.METERED, backupWork()?.constraints?.requiredNetworkType) }
        click("Backup over")
        click("Wi-Fi or cellular")
        eventually { assertEquals(NetworkType.CONNECTED, backupWork()?.constraints?.requiredNetworkType) }
        // When WorkManager runs it, the work starts a sync.
        eventually { assertTrue(backup.status.value is LoadState.Ready) }
        val before = finishedSyncs()
        val id = backupWork()!!.id
        // Marks the constraints and the period delay met, which makes the test WorkManager run the
        // periodic work now.
        WorkManagerTestInitHelper.getTestDriver(context)!!.apply { setAllConstraintsMet(id); setPeriodDelayMet(id) }
        eventually { assertTrue(finishedSyncs() > before) }
        // Auto backup off: no more periodic work, and no network choice to make.
        click("Auto backup")
        // Turning Auto backup off leaves no unfinished backup work and hides the Backup over row.
        eventually { assertNull(backupWork()); assertTrue(onScreen("Backup over") == null) }
    }

    @Test
    fun loggingOutForgetsTheAccountAndCancelsTheBackupWork() {
        backUp("Shopping")
        // The work must exist first, so its absence after log-out is a real change.
        eventually { assertTrue(backup.isBackupDataSyncedUploaded() && backupWork() != null) }
        logOut()
        eventually {
            assertNull(GoogleSignIn.getLastSignedInAccount(context))
            assertNull(backupWork())
            // Checked inside eventually, so the toast may appear after the sign-in and work
            // checks.
            assertEquals("Logged out of Google Drive", toast())
        }
        // The sync screen shows Backup and sync once the account is gone.
        waitFor("Backup and sync")
    }

    @Test
    fun offlineSignInSaysSoAndASyncWithDriveDownIsRetriedWhenItIsBack() {
        saveNoteWithImage("Shopping")
        // Wi-Fi with no INTERNET capability.
        network(wifi = true, online = false)
        openSyncScreen()
        // Tapping Google Drive starts the sign-in, which shows the offline toast instead.
        click("Google Drive")
        eventually { assertEquals("No internet connection", toast()) }
        // Online, with Drive unreachable: the sync after signing in fails to look up the backup.
        network(wifi = true)
        // Kept so the Drive can restart on the same port, matching the URL in drive.rootUrl.
        val port = URI(drive.rootUrl).port
        drive.stop()
        click("Google Drive")
        signIn(EMAIL)
        // The failed lookup is seen only in the analytics log line with success=false.
        eventually { assertTrue(logged("backup_fetch_note_json {success=false").isNotEmpty()) }
        // Nothing reached Drive while it was down.
        assertTrue(drive.files(EMAIL).isEmpty())
        // Back, Drive takes the backup on the next sync.
        drive.start(port)
        syncNow()
        // The missing file reads as an empty string, which fails the check and retries.
        eventually { assertTrue("Shopping" in drive.files(EMAIL)["ac_notes_notepad.json"]?.readText().orEmpty()) }
    }

    @Test
    fun atStartTheSignInCheckAsksGoogleAgainAndANoteSavedLaterIsBackedUpOnItsOwn() {
        // An earlier run signed in with this account, which Google has signed out since.
        context.getSharedPreferences("sign_in", Context.MODE_PRIVATE).edit().putString("account_name", EMAIL).commit()
        store({ it.setHasAcceptedTerms().setHideAddTutorial(true) }) { it.hasAcceptedTerms && !it.showAddTutorial }
        scenario = launch()
        assertHome()
        // Waits for the app to start a sign-in request with request code 101 on its own, before
        // any tap.
        eventually { scenario!!.onActivity { assertEquals(101, shadowOf(it).peekNextStartedActivityForResult()?.requestCode) } }
        signIn(EMAIL)
        eventually { assertTrue(finishedSyncs() > 0 && backup.status.value is LoadState.Ready) }
        saveNoteWithImage("Shopping")
        // No syncNow here: the note must reach Drive from the save alone.
        eventually { assertTrue("Shopping" in drive.files(EMAIL)["ac_notes_notepad.json"]?.readText().orEmpty()) }
    }

    companion object {
        const val EMAIL = "reader@example.com"
    }
}
