/*
 * Robolectric tests that open the editor of a freshly stored note and add media in each way it
 * offers: image pick, camera, document scan, audio file, recording, speech and drawing. Each
 * request the app starts is answered through the activity result registry, with the result code
 * and data the system would send. openNote runs before every test and sets noteId. savedMedia is
 * the shared ending: it needs the editor still open, leaves it, and returns what was stored so the
 * tests can compare file bytes. Microphone replaces MediaRecorder so that a stopped recording
 * leaves known bytes in its output file.
 */
package com.lanvavia.notes.ui

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.raed.rasmview.RasmView
import org.robolectric.annotation.GraphicsMode
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.speech.RecognizerIntent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import java.time.Duration
import kotlin.math.abs
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowSystemClock
import android.app.ActivityManager
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.text.TextRange
import androidx.core.content.IntentCompat
import androidx.test.core.app.ActivityScenario
import app.di2.ManualDependencyContainer
import app.model.MediaType
import app.model.Note
import com.lanvavia.notes.OtherAppFiles
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import org.robolectric.Shadows.shadowOf

/** Media attached from the editor of a stored note; activity results given as the system gives them. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest : LaunchedAppTest() {
    /**
     * Id of the note whose editor is open; the viewer test replaces it with its own note.
     */
    private var noteId = 0L

    @Before
    fun openNote() {
        store({ it.setHasAcceptedTerms() }) { it.hasAcceptedTerms }
        noteId = runBlocking { notes.saveNote(null, Note(0L, "Trip", "about Trip", dateCreated = Clock.System.now(), mediaList = emptyList())) }
        // The note-id extra makes the launch open this note's editor directly.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.putExtra("_extra_note_id_", noteId)
        scenario = ActivityScenario.launch(intent)
        // The note's content on screen means the editor has loaded.
        waitFor("about Trip")
    }


    /**
     * onActivity runs the block on the main thread before returning, so a is set when it is read.
     */
    private fun activity(): MainActivity { lateinit var a: MainActivity; scenario!!.onActivity { a = it }; return a }

    /**
     * A 4x4 PNG of one solid colour; PNG is lossless, so the 100 quality hint changes nothing.
     */
    private fun png(color: Int = android.graphics.Color.RED) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Taps the add sheet's [button] and returns the activity it started for a result. */
    private fun addFromSheet(button: String): org.robolectric.shadows.ShadowActivity.IntentForResult {
        compose.onNodeWithTag("editor_add").performClick()
        waitFor(button)
        compose.onNodeWithText(button).performClick()
        step(5)
        // step(5) lets the launch happen first, so the shadow already holds the started request.
        return shadowOf(activity()).nextStartedActivityForResult
    }

    /** Answers the started activity [requestCode] as the system does. */
    private fun answer(requestCode: Int, data: Intent?) {
        // Delivers RESULT_OK for the registry's request code, as the system's answer would arrive.
        activity().activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, data)
        step(10)
    }

    /**
     * The first stored value; !! throws if the note no longer exists.
     */
    private fun storedMedia() = runBlocking { notes.getNoteById(noteId).first()!!.mediaList }

    /** Leaves the editor (it saves) and returns the stored note's media. */
    private fun savedMedia(): List<app.model.Media> {
        // Waits for an image or audio item, so Back is not pressed before the attachment reaches
        // the editor.
        eventually { assertTrue(compose.onAllNodesWithTag("note_image").fetchSemanticsNodes().isNotEmpty() || compose.onAllNodesWithTag("audio_play").fetchSemanticsNodes().isNotEmpty()) }
        // Confirms the editor is still the current screen before leaving it.
        compose.onNodeWithTag("note_menu").assertExists()
        // Back stores the note; "Calendar" shows once the home screen is back.
        compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
        waitFor("Calendar")
        // Storing happens asynchronously, so the media list is polled until it fills.
        eventually { assertTrue(storedMedia().isNotEmpty()) }
        return storedMedia()
    }

    @Test
    fun pickedPngIsStoredWithTheNoteAndShown() {
        // The file sits in a private "other_app" directory and is shared as a content uri, as
        // another app's picker would return it.
        val picked = File(context.getDir("other_app", 0), "beach.png").apply { writeBytes(png()) }
        val request = addFromSheet("Image")
        val uri = IntentCompat.getParcelableExtra(OtherAppFiles.share(context, listOf(picked)), Intent.EXTRA_STREAM, Uri::class.java)
        answer(request.requestCode, Intent().setData(uri))
        eventually { assertEquals(1, compose.onAllNodesWithTag("note_image").fetchSemanticsNodes().size) }
        val media = savedMedia().single()
        assertEquals(MediaType.IMAGE, media.type)
        // Same bytes, so the picked image is stored unchanged.
        assertArrayEquals(picked.readBytes(), File(media.path).readBytes())
    }

    @Test
    fun cameraPhotoIsStoredWithTheNoteAndShown() {
        val request = addFromSheet("Camera")
        // The camera's output target must be under the app's own provider authority. The test
        // writes the photo there as a camera would.
        val target = IntentCompat.getParcelableExtra(request.intent, android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("com.lanvavia.notes.provider", target.authority)
        val photo = png(android.graphics.Color.BLUE)
        context.contentResolver.openOutputStream(target)!!.use { it.write(photo) }
        // A camera result carries no data, so null is sent.
        answer(request.requestCode, null)
        val media = savedMedia().single()
        assertEquals(MediaType.IMAGE, media.type)
        assertArrayEquals(photo, File(media.path).readBytes())
    }

    /** The device has Play services with the document scanner, and the scanner is handed [pages]. */
    private fun scannerWith(pages: List<File>) {
        // Reports 4L shl 30 = 4,294,967,296 bytes of total memory. It also installs a Play
        // services package and makes the scan action resolve to its scanning activity.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        @Suppress("DEPRECATION")
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms"; versionCode = 240000000 })
        val screen = ActivityInfo().apply { packageName = "com.google.android.gms"; name = "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity" }
        val scan = Intent("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT").setPackage("com.google.android.gms")
        shadowOf(context.packageManager).addResolveInfoForIntent(scan, ResolveInfo().apply { activityInfo = screen })
        // Static pages handed to the scanner activity; noPages clears them after each test so
        // later tests do not inherit them.
        GmsDocumentScanningDelegateActivity.pages = pages.map { Uri.fromFile(it) }
    }

    @After
    fun noPages() { GmsDocumentScanningDelegateActivity.pages = emptyList() }

    @Test
    fun scanOfTwoPagesAddsTwoImages() {
        // Two pages, red and green, so the stored images can be told apart and their order
        // checked.
        val pages = listOf(Color.RED, Color.GREEN).mapIndexed { i, c -> File(context.cacheDir, "page$i.jpg").apply { writeBytes(png(c)) } }
        scannerWith(pages)
        compose.onNodeWithTag("editor_add").performClick()
        waitFor("Scan")
        compose.onNodeWithText("Scan").performClick()
        step(5)
        // Idles the main looper so the scanner's intent-sender request is posted before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val request = shadowOf(activity()).lastIntentSenderRequest
        // Building the scanner activity from the started intent makes it set its result, which is
        // then forwarded through the registry.
        val screen = Robolectric.buildActivity(GmsDocumentScanningDelegateActivity::class.java, shadowOf(activity()).nextStartedActivity).setup().get()
        activity().activityResultRegistry.dispatchResult(request.requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        eventually { assertEquals(2, compose.onAllNodesWithTag("note_image").fetchSemanticsNodes().size) }
        // The stored images match the pages byte for byte and in page order.
        assertEquals(pages.map { it.readBytes().toList() }, savedMedia().map { File(it.path).readBytes().toList() })
    }

    /** Another app's audio file, served as a content uri. */
    private fun song(): Uri {
        // ShadowMediaPlayer does not decode the file, so a few marker bytes serve as the song.
        val file = File(context.getDir("other_app", 0), "song.mp3").apply { writeBytes("ID3 song".toByteArray()) }
        return IntentCompat.getParcelableExtra(OtherAppFiles.share(context, listOf(file)), Intent.EXTRA_STREAM, Uri::class.java)!!
    }

    private fun record(button: String) {
        compose.onNodeWithTag("editor_record").performClick()
        waitFor(button)
        compose.onNodeWithText(button).performClick()
        step(5)
    }

    @Test
    fun audioFileIsListedAndPlaysAndStops() {
        // Every media source reports a 3000 ms duration and no preparation delay, so playback can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        record("Audio file")
        val request = shadowOf(activity()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        answer(request.requestCode, Intent().setData(song()))
        // Retried until the play button has appeared after the file is attached.
        eventually { compose.onNodeWithTag("audio_play").performClick() }
        eventually { compose.onNodeWithTag("audio_stop").performClick() }
        eventually { compose.onNodeWithTag("audio_play").assertExists() }
        assertEquals(MediaType.AUDIO, savedMedia().single().type)
    }

    /** The recording sheet's buttons: cancel, record / pause, save. */
    private fun sheetButtons() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnyAncestor(isDialog()))

    @Test
    @Config(shadows = [Microphone::class])
    fun savedRecordingAddsAnAudioItemWhoseFileExists() {
        // Granted up front, so Record opens the sheet instead of asking for permission.
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        record("Record")
        waitFor("00:00:00")
        sheetButtons()[1].performClick()
        step(5)
        // The shadow clock moves 3 s, and the sheet's timer reads 00:00:03.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        waitFor("00:00:03")
        // Paused, the time stands.
        sheetButtons()[1].performClick()
        step(5)
        // While paused, 5 more seconds pass and the timer still reads 00:00:03.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        step(5)
        waitFor("00:00:03")
        // Index 2 is save; stopping the recorder makes Microphone write SOUND to the output file.
        sheetButtons()[2].performClick()
        val media = savedMedia().single()
        assertEquals(MediaType.AUDIO, media.type)
        assertArrayEquals(Microphone.SOUND, File(media.path).readBytes())
    }

    @Test
    fun deniedRecordingPermissionOffersTheAppSettings() {
        record("Record")
        // Without a grant, the tap requests RECORD_AUDIO; the test answers it as denied.
        val asked = shadowOf(activity()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("Open settings to allow the permission")
        compose.onNode(hasText("Settings") and hasClickAction()).assertExists()
        // The recording sheet never opened, so no timer is shown.
        assertTrue(compose.onAllNodesWithText("00:00:00").fetchSemanticsNodes().isEmpty())
    }

    @Test
    @OptIn(ExperimentalTestApi::class)
    fun speechResultTextLandsInTheNoteWithItsAudio() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The transcript goes at the end, wherever the cursor stands.
        compose.onNodeWithTag("note_content").performTextInputSelection(TextRange(2))
        record("Speech to text")
        val request = shadowOf(activity()).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // The result carries the audio uri and two recognised words, which are expected joined by
        // a space on a new line after the content.
        val result = Intent().setData(song()).putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("buy", "milk"))
        answer(request.requestCode, result)
        assertEquals(MediaType.AUDIO, savedMedia().single().type)
        assertEquals("about Trip\nbuy milk", runBlocking { notes.getNoteById(noteId).first()!!.content }.trim())
    }

    /**
     * Depth-first search of the view tree that returns the first view of the type, or null.
     */
    private fun <T> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /** Opens the drawing screen from the editor and returns its laid-out canvas. */
    private fun openDrawing(): RasmView {
        compose.onNodeWithTag("editor_drawing").performClick()
        lateinit var canvas: RasmView
        eventually {
            // Retried until the canvas exists and has been laid out with a positive width.
            val view = activity().window.decorView.find(RasmView::class.java)
            assertTrue("no canvas", view != null && view.width > 0)
            canvas = view!!
        }
        return canvas
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawnStrokeSavedBecomesAnImageOfTheNote() {
        val canvas = openDrawing()
        // The brush colour is read before drawing and used as the colour to find.
        val color = canvas.rasmContext.brushColor
        val time = SystemClock.uptimeMillis()
        // A stroke along y = 50 from x = 20 through 60 to 100, all events sharing one timestamp.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f).forEach { (action, x) ->
            canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 50f, 0))
        }
        step(5)
        // Back from the drawing screen asks whether to save.
        activity().onBackPressedDispatcher.onBackPressed()
        waitFor("Save")
        compose.onNodeWithText("Save").performClick()
        eventually { assertEquals(1, compose.onAllNodesWithTag("note_image").fetchSemanticsNodes().size) }
        val drawing = BitmapFactory.decodeFile(savedMedia().single().path)
        // Stored as a JPEG: the stroke's colour within its rounding.
        val near = { p: Int -> listOf(Color::red, Color::green, Color::blue).all { abs(it(p) - it(color)) < 12 } }
        assertTrue((0 until drawing.width).any { x -> (0 until drawing.height).any { y -> near(drawing.getPixel(x, y)) } })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun paletteTabPicksItsBrushForTheCanvas() {
        val canvas = openDrawing()
        // The palette tab labelled "4" is clicked through its semantics action.
        compose.onAllNodes(hasText("4") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The fourth brush is the yellow highlighter.
        eventually { assertEquals(0xFFD600, canvas.rasmContext.brushColor and 0xFFFFFF) }
    }

    @Test
    fun viewerSwipesSharesAndDeletesTheImage() {
        // Closes the editor opened by openNote and reopens on a note that already holds two image
        // files.
        scenario?.close()
        // Image_0 is red and Image_1 blue, so the share and delete checks can tell them apart.
        val files = listOf(Color.RED, Color.BLUE).mapIndexed { i, c -> File(context.filesDir, "Images/Image_$i.png").apply { parentFile!!.mkdirs(); writeBytes(png(c)) } }
        val now = Clock.System.now()
        val media = files.map { app.model.Media(it.path, 0L, "image/png", MediaType.IMAGE, now, 0L, null) }
        noteId = runBlocking { notes.saveNote(null, Note(0L, "Album", "about Album", dateCreated = now, mediaList = media)) }
        scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.putExtra("_extra_note_id_", noteId))
        eventually { compose.onAllNodesWithTag("note_image")[0].performClick() }
        waitFor("1/2")
        // The viewer covers the editor, so the editor's menu is gone.
        eventually { assertTrue(compose.onAllNodesWithTag("note_menu").fetchSemanticsNodes().isEmpty()) }
        compose.onNodeWithContentDescription("Share").performClick()
        // Share starts a chooser that wraps an ACTION_SEND intent.
        val chooser = shadowOf(activity()).nextStartedActivity
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = IntentCompat.getParcelableExtra(send, Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared uri reads back the first image's bytes.
        assertArrayEquals(files[0].readBytes(), context.contentResolver.openInputStream(shared)!!.readBytes())
        compose.onRoot().performTouchInput { swipeLeft() }
        waitFor("2/2")
        // In the viewer, the third button is delete.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[2].performClick()
        waitFor("Delete this image?")
        compose.onAllNodes(hasText("Delete") and hasClickAction()).onFirst().performClick()
        waitFor("1/1")
        activity().onBackPressedDispatcher.onBackPressed()
        eventually { assertEquals(1, compose.onAllNodesWithTag("note_image").fetchSemanticsNodes().size) }
        compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
        // Only the first image stays stored, and the deleted image's file is removed.
        eventually { assertEquals(listOf(files[0].path), storedMedia().map { it.path }) }
        eventually { assertTrue(!files[1].exists()) }
    }
}

/** The microphone: the recorder has written what it heard to its output file once stopped. */
@Implements(MediaRecorder::class)
class Microphone : ShadowMediaRecorder() {
    /**
     * Calls the shadow's own stop first, then writes SOUND to the output path the app gave the
     * recorder.
     */
    @Implementation
    override fun stop() {
        super.stop()
        File(outputPath).writeBytes(SOUND)
    }

    companion object {
        /**
         * The bytes that every stopped recording leaves in its file; the recording test compares
         * against them.
         */
        val SOUND = "recorded sound".toByteArray()
    }
}
