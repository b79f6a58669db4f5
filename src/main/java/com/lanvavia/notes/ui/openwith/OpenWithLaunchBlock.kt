package com.lanvavia.notes.ui.openwith

import app.model.Media
import app.model.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import util.noteIntent

/**
 * The share-in work: imports the shared images and audio, saves them in a new note and opens that
 * note in the app. The activity closes either way.
 */
class OpenWithLaunchBlock(private val activity: OpenWithActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val media = activity.collectMedia().filterIsInstance<Media>()
        if (media.isNotEmpty()) {
            val note = Note(id = 0L, title = "", content = "", dateCreated = Clock.System.now(), mediaList = media)
            val noteId = activity.settingsRepository.saveNote(null, note)
            activity.startActivity(noteIntent(activity, noteId, false))
        }
        activity.finish()
    }
}
