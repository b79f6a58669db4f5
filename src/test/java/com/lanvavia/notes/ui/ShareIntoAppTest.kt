/*
 * Writes image and audio files into a private directory, builds share intents for them with
 * OtherAppFiles.share, and launches each intent the way the system would. share() pumps the main
 * looper until the activity finishes itself; only after that do stored() and started() read the
 * active notes and the next started activity, so every test keeps that order.
 */
package com.lanvavia.notes.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.di2.ManualDependencyContainer
import app.model.MediaType
import com.lanvavia.notes.OtherAppFiles
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Images and audio shared by another app: OpenWithActivity started by the intents such an app sends. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppTest : LaunchedAppTest() {

    /**
     * Each test starts with the terms already accepted.
     */
    @Before
    fun acceptTerms() = store({ it.setHasAcceptedTerms() }) { it.hasAcceptedTerms }

    /** A file of the sharing app. */
    private fun file(name: String, bytes: ByteArray) = File(context.getDir("other_app", 0), name).apply { writeBytes(bytes) }

    /**
     * A 4 by 4 bitmap compressed at full quality gives a small, valid PNG.
     */
    private fun png() = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /** Starts the share [intent] as the system does and waits until the activity has finished itself. */
    private fun share(intent: Intent) {
        val scenario = ActivityScenario.launch<Activity>(intent)
        val until = System.currentTimeMillis() + 10_000
        var finished = false
        while (!finished) {
            // After 10 seconds check throws IllegalStateException with this message, so a stuck
            // activity fails the test instead of hanging it.
            check(System.currentTimeMillis() < until) { "share activity did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background work time between looper passes.
            Thread.sleep(10)
            // A destroyed scenario can no longer run onActivity, so that state is tested first.
            if (scenario.state == Lifecycle.State.DESTROYED) finished = true else scenario.onActivity { finished = it.isFinishing }
        }
        scenario.close()
    }

    /**
     * The first emission of the active-note flow.
     */
    private fun stored() = runBlocking { notes.getActiveNotes().first() }

    /**
     * Pops the next started activity, or null when none was started.
     */
    private fun started() = shadowOf(context as Application).nextStartedActivity

    @Test
    fun sharedImageBecomesANoteOpenedInTheEditor() {
        val image = file("photo.png", png())
        share(OtherAppFiles.share(context, listOf(image)))
        val note = stored().single()
        val media = note.mediaList.single()
        assertEquals(MediaType.IMAGE, media.type)
        // The note's media path holds a byte-for-byte copy of the shared file.
        assertArrayEquals(image.readBytes(), File(media.path).readBytes())

        val opened = started()
        // The editor intent carries the new note's id; -1 marks a missing extra.
        assertEquals(note.id, opened.getLongExtra("_extra_note_id_", -1L))
        ActivityScenario.launch<MainActivity>(opened).use {
            eventually { assertTrue("editor not shown", compose.onAllNodesWithTag("note_menu").fetchSemanticsNodes().isNotEmpty()) }
        }
    }

    @Test
    fun sharedImageAndAudioMakeOneNote() {
        val image = file("photo.png", png())
        val audio = file("song.mp3", "ID3 sound".toByteArray())
        share(OtherAppFiles.share(context, listOf(image, audio)))
        // Sorting by enum order puts the image first, so media[1] is the audio.
        val media = stored().single().mediaList.sortedBy { it.type }
        assertEquals(listOf(MediaType.IMAGE, MediaType.AUDIO), media.map { it.type })
        assertArrayEquals(audio.readBytes(), File(media[1].path).readBytes())
        assertTrue(File(media[0].path).exists())
    }

    @Test
    fun shareWithoutAStreamStoresNothing() {
        // No EXTRA_STREAM: the share has nothing to import.
        share(Intent(Intent.ACTION_SEND).setType("image/png").setPackage(context.packageName))
        assertEquals(emptyList<Any>(), stored())
        // No images directory was created either.
        assertFalse(File(context.filesDir, "Images").exists())
        assertNull(started())
    }
}
