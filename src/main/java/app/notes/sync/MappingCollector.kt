/*
 * Converts each value a flow emits according to kind, then forwards the result to the wrapped
 * collector. Each branch casts the incoming value to the type its kind expects, so a value of the
 * wrong type throws ClassCastException before anything is emitted. Every kind except 5 forwards
 * exactly one value per emit.
 */
package app.notes.sync

import app.ads.base.toNote
import app.ads.base.toNotes
import app.imageviewer.Success as SuccessState
import app.model.ConfirmGate
import app.model.MediaType
import app.model.Note
import app.model.ViewLayout
import app.model.SortOrder
import app.ui.MediaOrder as SortComparator
import app.preferences.Success
import app.preferences.UserPreferences
import app.ui.accent.AppTheme
import com.lanvavia.notes.database.entity.PopulatedNoteEntity
import kotlinx.coroutines.flow.FlowCollector as ValueCollector

/** Maps each value by [kind] before passing it on to [delegate]. */
class MappingCollector(
    val delegate: ValueCollector<Any?>,
    val kind: Int,
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 5 drops null values and forwards everything else unchanged.
            5 -> {
                if(value != null) delegate.emit(value)
            }
            4 -> {
                value as List<*>

                // Forwards each note's category once, in the order first seen, so categories [a,
                // b, a] become [a, b].
                value.map { (it as Note).category }
                    .let { delegate.emit(it.distinct()) }
            }
            2 -> {
                val prefs = value as UserPreferences
                val s2 = ConfirmGate(
                    !prefs.hideAddTutorial,
                    !prefs.hideRating,
                    when (prefs.noteSorting.ordinal) {
                        // Ordinal 0 and any ordinal not listed fall back to modified-time order,
                        // the same as ordinal 1.
                        2 -> SortOrder.CREATED_TIME
                        3 -> SortOrder.REMINDER_TIME
                        4 -> SortOrder.COLOR
                        1 -> SortOrder.MODIFIED_TIME
                        else -> SortOrder.MODIFIED_TIME
                    },
                    when (prefs.noteViewType.ordinal) {
                        // Only ordinal 1 gives the linear layout; every other ordinal gives the
                        // grid.
                        1 -> ViewLayout.LINEAR
                        else -> ViewLayout.GRID
                    },
                    when (prefs.appTheme.ordinal) {
                        // Numbers 1 to 5 map as listed; NONE or any other falls back to yellow.
                        5 -> AppTheme.BLUE
                        1 -> AppTheme.ORANGE
                        2 -> AppTheme.YELLOW
                        3 -> AppTheme.BROWN
                        4 -> AppTheme.PURPLE
                        else -> AppTheme.YELLOW
                    },
                    prefs.notificationDeniedPermanently,
                    prefs.hasSetLanguage,
                    prefs.hasAcceptedTerms,
                    prefs.isAppLocked,
                    prefs.userEmail.takeIf { it.isNotEmpty() },
                    prefs.patternCode.takeIf { it.isNotEmpty() }
                )
                // An empty email or pattern code is passed on as null rather than as an empty
                // string.
                delegate.emit(Success(s2))
            }
            1 -> {
                // Kind 1 converts the whole entity list to notes in one call.
                delegate.emit((value as List<PopulatedNoteEntity>).toNotes())
            }
            0 -> {
                // An absent entity and an entity whose note is flagged deleted both forward null.
                value as PopulatedNoteEntity?
                val result = value?.let { populatedNoteEntity ->
                    populatedNoteEntity.toNote()
                        .takeIf { !populatedNoteEntity.note.isDeleted }
                }
                delegate.emit(result)
            }
            else -> {
                // Every kind not handled above, including 3, lands here: only image media are
                // kept, and a null note forwards an empty list.
                value as Note?
                val mediaItems = value?.mediaList
                    ?.filter { it.type == MediaType.IMAGE }
                    ?: emptyList()
                delegate.emit(SuccessState(mediaItems.sortedWith(SortComparator(10))))
            }
        }
    }
}
