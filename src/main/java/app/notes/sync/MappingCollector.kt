package app.notes.sync

import app.ads.base.toNote
import app.ads.base.toNotes
import app.imageviewer.SuccessState
import app.model.ConfirmGate
import app.model.MediaType
import app.model.Note
import app.model.ViewLayout
import app.model.SortOrder
import app.notes.voyager.SortComparator
import app.preferences.NoteSorting
import app.preferences.NoteViewType
import app.preferences.Success
import app.preferences.UserPreferences
import app.ui.accent.AppTheme
import com.lanvavia.notes.database.entity.PopulatedNoteEntity
import kotlinx.coroutines.flow.FlowCollector

/** Maps each value by [kind] before passing it on to [delegate]. */
class MappingCollector(
    val delegate: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kind 5 drops nulls, 4 emits distinct categories, 2 maps preferences, 1 and 0 convert
     * entities, and any other kind emits a note's images. (Kind 3 was DataStore's own unwrapping
     * of its internal states; the library does that itself.)
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> {
                if(value != null) delegate.emit(value)
            }
            4 -> {
                value as List<*>

                // Categories are taken from every note, and duplicates are dropped before
                // emitting.
                value.map { (it as Note).category }
                    .let { delegate.emit(it.distinct()) }
            }
            2 -> {
                val prefs = value as UserPreferences
                // The two hide flags are inverted into show flags, and empty email or pattern
                // strings become null.
                val s2 = ConfirmGate(
                    !prefs.hideAddTutorial,
                    !prefs.hideRating,
                    when (prefs.noteSorting) {
                        NoteSorting.CREATED_TIME -> SortOrder.CREATED_TIME
                        NoteSorting.REMINDER_TIME -> SortOrder.REMINDER_TIME
                        NoteSorting.COLOR -> SortOrder.COLOR
                        NoteSorting.MODIFIED_TIME -> SortOrder.MODIFIED_TIME
                        else -> SortOrder.MODIFIED_TIME
                    },
                    when (prefs.noteViewType) {
                        // Only the linear view type gives a linear layout; every other gives a
                        // grid.
                        NoteViewType.LINEAR -> ViewLayout.LINEAR
                        else -> ViewLayout.GRID
                    },
                    when (prefs.appTheme) {
                        // The five accents map by name; NONE or an unknown value falls back to
                        // yellow.
                        app.preferences.AppTheme.BLUE -> AppTheme.BLUE
                        app.preferences.AppTheme.ORANGE -> AppTheme.ORANGE
                        app.preferences.AppTheme.YELLOW -> AppTheme.YELLOW
                        app.preferences.AppTheme.BROWN -> AppTheme.BROWN
                        app.preferences.AppTheme.PURPLE -> AppTheme.PURPLE
                        else -> AppTheme.YELLOW
                    },
                    prefs.notificationDeniedPermanently,
                    prefs.hasSetLanguage,
                    prefs.hasAcceptedTerms,
                    prefs.isAppLocked,
                    prefs.userEmail.takeIf { it.isNotEmpty() },
                    prefs.patternCode.takeIf { it.isNotEmpty() }
                )
                delegate.emit(Success(s2))
            }
            1 -> {
                delegate.emit((value as List<PopulatedNoteEntity>).toNotes())
            }
            // A deleted note is emitted as null, the same as a missing one.
            0 -> {
                value as PopulatedNoteEntity?
                val result = value?.let { populatedNoteEntity ->
                    populatedNoteEntity.toNote()
                        .takeIf { !populatedNoteEntity.note.isDeleted }
                }
                delegate.emit(result)
            }
            else -> {
                // A null note emits an empty list; otherwise only image media are kept and sorted
                // with SortComparator(10).
                value as Note?
                val mediaItems = value?.mediaList
                    ?.filter { it.type == MediaType.IMAGE }
                    ?: emptyList()
                delegate.emit(SuccessState(mediaItems.sortedWith(SortComparator(10))))
            }
        }
    }
}
