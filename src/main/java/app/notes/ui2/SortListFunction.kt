package app.notes.ui2

import app.ads.base.AdStateResolver
import app.notes.voyager.SortKeyFunction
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
    /**
     * The sort is done synchronously and the list is returned directly, so the continuation is
     * never used and the call never suspends.
     */
    override fun invoke(notes: List<Note>, state: PreferencesState, continuation: Continuation<List<Note>>): Any? {
        // Each of the four sort settings picks its own comparator; sortedWith returns a new list
        // and leaves notes unchanged, and an unknown ordinal throws.
        return when (AdStateResolver.resolve(state).sort.ordinal) {
            0 -> notes.sortedWith(SortingComparator(3, SortKeyFunction(4)))
            1 -> notes.sortedWith(SortingComparator(4, SortKeyFunction(5)))
            2 -> notes.sortedWith(SortingComparator(2, SortKeyFunction(7)))
            3 -> notes.sortedWith(SortingComparator(1, SortKeyFunction(6)))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
