/*
 * SortListFunction is a function-reference adapter that sorts notes according to the sorting
 * preference read from PreferencesState through PreferenceMapper.toConfirmGate. It returns the
 * sorted list synchronously, without suspending.
 */
package app.notes.ui2

import app.ads.base.PreferenceMapper
import app.model.Note
import app.preferences.PreferencesState
import calendar.SortingComparator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class SortListFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function3<List<Note>, PreferencesState, Continuation<List<Note>>, Any?> {
    override fun invoke(notes: List<Note>, state: PreferencesState, continuation: Continuation<List<Note>>): Any? {
        // Ordinals map to comparator tags as 0 to 3, 1 to 4, 2 to 2 and 3 to 1; a fifth sorting
        // entry would throw. sortedWith returns a new list, and it is stable, so equal notes keep
        // their input order.
        return when (PreferenceMapper.toConfirmGate(state).sorting.ordinal) {
            // The base comparator puts pinned notes first.
            0 -> notes.sortedWith(SortingComparator(3, compareByDescending<Note> { it.isPinned }))
            1 -> notes.sortedWith(SortingComparator(4, compareByDescending<Note> { it.isPinned }))
            2 -> notes.sortedWith(SortingComparator(2, compareByDescending<Note> { it.isPinned }))
            3 -> notes.sortedWith(SortingComparator(1, compareByDescending<Note> { it.isPinned }))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
