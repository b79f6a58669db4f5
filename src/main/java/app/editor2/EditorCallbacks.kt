package app.editor2

import app.backup.settings.SettingsViewModel
import app.model.BackupNetwork
import app.model.Media
import app.model.Note
import app.model.SortOrder
import app.model.ViewLayout
import app.notes.calendar.CalendarViewModel
import app.notes.ui2.NoteFeedViewModel
import app.ui.ViewModelState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.LocalDate

/**
 * Bound one-argument method references of the screens' view models (R8 merged them into one class),
 * selected by [kind]: 1-4 the note list's sorting, layout and selection, 5 the backup network,
 * 10 the calendar's picked day, 12 removing an attachment from the note.
 */
class EditorCallbacks(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> (receiver as NoteFeedViewModel).changeSorting(p1 as SortOrder)
            2 -> (receiver as NoteFeedViewModel).changeViewType(p1 as ViewLayout)
            3 -> (receiver as NoteFeedViewModel).toggleSelected(p1 as Note)
            4 -> (receiver as NoteFeedViewModel).toggleSelection(p1 as Boolean)
            5 -> (receiver as SettingsViewModel).setBackupOver(p1 as BackupNetwork)
            10 -> (receiver as CalendarViewModel).onDateSelected(p1 as LocalDate)
            12 -> (receiver as ViewModelState).deleteMedia(p1 as Media)
            else -> throw IllegalArgumentException("No bound reference of kind $kind")
        }
        return Unit
    }
}
