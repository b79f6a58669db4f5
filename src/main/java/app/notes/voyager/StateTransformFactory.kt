/*
 * Holds many single-argument lambdas chosen by index. Each casts its argument to the expected type
 * and returns a derived value: progress copies, preference updates, filters with a new archive
 * mode, note ids, halved integers or fixed results. A wrong argument type fails with
 * ClassCastException at the cast, and some branches change the argument itself, such as turning
 * off focus.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.notes.voyager

import androidx.compose.animation.m_2
import androidx.compose.animation.u_2
import androidx.compose.animation.v_2
import androidx.compose.material3.SheetValue
import androidx.compose.ui.focus.FocusProperties
import app.graphics.CanvasScope
import app.model.Language
import app.model.Media
import app.model.Note
import app.notes.list.NoteFilter
import app.notes.ui2.NoteArchiveMode
import app.preferences.UserPreferences
import app.preferences.UserPreferencesBuilder
import app.state.LoadProgress
import app.transition.TransitionScope
import androidx.compose.material3.ExperimentalMaterial3Api
import app.compiled.names.*

internal class StateTransformFactory(val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = getValue(p1)

    // Any index outside 0 to 28 takes the else branch, which halves an Int.
    private fun getValue(p1: Any?): Any? = when (index) {
        // The string argument is only cast, and every call returns the ScreenEffects object.
        0 -> {
            p1 as String
            ScreenEffects
        }
        1 -> {
            (p1 as LoadProgress).copy(
                done = 0,
            )
        }
        // Increments the done count by one, so a progress with done 3 becomes 4. All other fields
        // are carried over by copy.
        2 -> {
            (p1 as LoadProgress).copy(
                done = p1.done + 1,
            )
        }
        3 -> {
            p1 as LoadProgress
        }
        4 -> {
            p1 as LoadProgress
        }
        5 -> {
            p1 as LoadProgress
        }
        6 -> {
            (p1 as LoadProgress).copy(
                done = 0,
            )
        }
        // Keeps done unchanged and sets progress to 100.
        7 -> {
            (p1 as LoadProgress).copy(
                progress = 100f,
            )
        }
        8 -> {
            p1 as FocusProperties
            p1.canFocus = false
            Unit
        }
        9 -> {
            p1 as UserPreferencesBuilder
            // Calls ensureMutable before reading message and applying the update, then returns the
            // same builder. Branches 10 and 11 follow the same steps.
            p1.ensureMutable()
            UserPreferences.applyFirstUpdate(p1.message as UserPreferences)
            p1
        }
        10 -> {
            p1 as UserPreferencesBuilder
            p1.ensureMutable()
            UserPreferences.applySecondUpdate(p1.message as UserPreferences)
            p1
        }
        11 -> {
            p1 as UserPreferencesBuilder
            p1.ensureMutable()
            UserPreferences.applyThirdUpdate(p1.message as UserPreferences)
            p1
        }
        12 -> {
            p1 as Media
            false
        }
        13 -> {
            p1 as Media
            false
        }
        14 -> {
            p1 as Note
            p1.id
        }
        15 -> {
            // Returns true only for the Expanded sheet state.
            p1 as SheetValue == SheetValue.Expanded
        }
        16 -> {
            // The argument is only cast, so the result depends only on the fixed enter and exit
            // values built below.
            p1 as TransitionScope
            val enter = v_2.g(null, 0.0f, 7)
                .a(v_2.e(null, 0.0f, 3))
            val exit = v_2.h().a(v_2.f(null, 3))
            m_2.b
            u_2(enter, exit)
        }
        17 -> {
            p1 as NoteFilter
            // Returns the filter produced by withMode with ARCHIVE. Branch 22 does the same with
            // ALL.
            p1.withMode(NoteArchiveMode.ARCHIVE)
        }
        18 -> {
            p1 as Note
            p1.id
        }
        19 -> {
            p1 as Note
            "Note"
        }
        20 -> {
            val `it`: Int = p1 as Int
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
            `it` / 2
        }
        21 -> {
            val value = p1 as Int
            value / 2
        }
        22 -> {
            p1 as NoteFilter
            p1.withMode(NoteArchiveMode.ALL)
        }
        23 -> {
            p1 as Int
            p1 / 2
        }
        24 -> {
            val value = p1 as Int
            value / 2
        }
        25 -> {
            val it: Int = p1 as Int
            it / 2
        }
        26 -> {
            val value = p1 as Int
            value / 2
        }
        27 -> {
            p1 as Language
            p1.code
        }
        28 -> {
            p1 as CanvasScope
            Unit
        }
        else -> {
            val it: Int = p1 as Int
            it / 2
        }
    }
}
