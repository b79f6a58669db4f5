/*
 * Packs small two-argument lambdas into one function object chosen by kind. The branches cover
 * list key and value selectors, folds over CoroutineContext elements, savers that flatten state
 * into lists, and containment tests between two Rects. Each argument is cast to the type its
 * branch expects, so even an argument the result ignores fails with ClassCastException if its type
 * is wrong.
 */
package app.backup2

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Rect
import app.model.NoteTask
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import app.compiled.names.*
import java.time.DayOfWeek
import kotlin.coroutines.CoroutineContext

/**
 * Two-argument lambdas; [kind] selects which one runs on [invoke].
 */
class MultiFunction2(private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // The first argument is only type-checked; the result is the second argument
            // unchanged, as in kind 1 as well.
            0 -> {
                first as Int
                return second as Int
            }
            1 -> {
                first as Int
                return second as String
            }
            2 -> {
                first as Int
                // Returns the task's id and ignores the Int first argument.
                val task = second as NoteTask
                return task.id
            }
            3 -> {
                val value = first as Boolean
                second as CoroutineContext.Element
                return value
            }
            4 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            5 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            // Plain equals comparison of the two arguments.
            6 -> return first == second
            // Adds one for each element folded, so an accumulator of 3 becomes 4.
            7 -> {
                val count = first as Int
                second as CoroutineContext.Element
                return count + 1
            }
            8 -> {
                val element = second as CoroutineContext.Element
                var result = first
                // Only la.v_2 elements change the result: a count of 0 becomes that element, any
                // other count n becomes n+1, and a non-Int accumulator counts as 1, so it becomes
                // 2; other elements pass first through unchanged.
                if (element is la.v_2) {
                    val count = (first as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                return result
            }
            9 -> {
                val found = first as la.v_2?
                val element = second as CoroutineContext.Element
                // Keeps a match already found; otherwise takes this element if it is a la.v_2,
                // else null.
                return found ?: (element as? la.v_2)
            }
            10 -> {
                val threadState = first as la.y_2
                val element = second as CoroutineContext.Element
                // For each la.v_2, the value from e(threadState.a) and the element itself are
                // stored at slot d of b and c, then d advances by one, so both arrays fill in
                // element order.
                if (element is la.v_2) {
                    val value = element.e(threadState.a)
                    val index = threadState.d
                    threadState.b[index] = value
                    threadState.d = 1 + index
                    threadState.c[index] = element
                }
                return threadState
            }
            11 -> {
                first as SaverScope
                // Flattens the state into seven entries in a fixed order, so restoring has to read
                // them back at the same positions.
                val state = second as r8.l
                return listOf(
                        t8.a.c(state.g()),
                        t8.a.c(state.b.value),
                        t8.a.c(state.e.value.a),
                        state.c.value as DayOfWeek,
                        state.d.value as s8.f_2,
                        state.g.firstVisibleItemIndex,
                        state.g.firstVisibleItemScrollOffset,
                )
            }
            12 -> {
                first as SaverScope
                val content = second as NoteContent
                // The selection offsets are stored as strings beside the saved text, so all three
                // entries are Strings.
                return listOf(
                        content.savedText(),
                        content.value.selection.start.toString(),
                        content.value.selection.end.toString(),
                )
            }
            13 -> {
                val draggingItem = first as Rect
                val item = second as Rect
                // Vertical centre of the item inside the dragged item's bounds
                val y = item.center.y
                // The range is half-open: with top 100 and bottom 200, a centre at 100 matches but
                // one at 200 does not, so two touching items cannot both match.
                return y >= draggingItem.top && y < draggingItem.bottom
            }
            else -> {
                val draggingItem = first as Rect
                val item = second as Rect
                // Horizontal centre of the item inside the dragged item's bounds
                val x = item.center.x
                // Same half-open test on the x axis, with left inclusive and right exclusive.
                return x >= draggingItem.left && x < draggingItem.right
            }
        }
    }
}
