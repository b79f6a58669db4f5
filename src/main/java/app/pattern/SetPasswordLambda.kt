/*
 * Packs four composable bodies into one two-argument lambda, and variant picks which body invoke
 * runs. The four untyped slots (target, source, handler and payload) mean different things per
 * variant, and each branch casts them accordingly. The five-argument constructor takes any
 * variant, while the other two fix it to 1 or 2. The else branch loads a note by the stored id and
 * wraps a new variant-2 instance, which then draws that note into the widget.
 */
package app.pattern

import T0.e_2
import androidx.compose.animation.v_2
import androidx.compose.runtime.Composer
import app.backup.NoteActions
import app.drawing.ui.isChecked
import app.model.Note
import app.notes.ui.NotesScaffold
import app.notes.ui2.ActionButtonLambda
import app.widget.theme.WidgetTheme
import app.widget2.BaseWidgetContent
import c0.C1
import c0.R1_2
import c0.m_2
import c0.t0_2
import m0.C_2
import m2.Y_2
import m2.c_2

/** Composable content lambda; [variant] selects which content is rendered. */
class SetPasswordLambda : (Any?, Any?) -> Any? {
    /**
     * Any value other than 0, 1 or 2 runs the else branch.
     */
    val variant: Int
    val target: Any?
    val source: Any?
    val handler: Any?
    val payload: Any?

    constructor(items: A9.b_2, onClick: () -> Any?, onChange: (Any?) -> Any?, visibleState: t0_2) {
        // The slots are filled to match branch 1's casts: the state goes to target, the items to
        // source, the click callback to handler and the change callback to payload.
        variant = 1
        target = visibleState
        source = items
        handler = onClick
        payload = onChange
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as Composer
                // Flags 2 give 2 and 3 = 2, so x() is consulted. Flags 0, 1 or 3 always render.
                if (((o1 as Number).toInt() and 3) == 2 && (composer as m_2).x()) {
                    composer.N()
                } else {
                    val title = e_2.a(R.string.notifications_macro, composer)
                    val actions = k0.h_2.c(
                        1118335360,
                        NoteTopAppBarContent(source as R1_2, target as t0_2, payload as C_2),
                        composer
                    )
                    // The scaffold receives handler as its callback and the actions built from
                    // source, target and payload.
                    NotesScaffold.VoiceNoteEntry(null, title, 0L, 0L, null, null, false, handler as () -> Any?, actions, composer, 805306368, 253)
                }
                return Unit
            }
            1 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && (composer as m_2).x()) {
                    composer.N()
                } else {
                    val visibleState = target as t0_2
                    // The first argument is the negation of isChecked on the visible state. The
                    // body wraps all four slots in ActionButtonLambda.
                    u.u_2.d(
                        !isChecked(visibleState), null,
                        v_2.e(v.p_2.d(250, 0, null, 6), 0.0f, 2)
                            .a(v_2.n(v.p_2.d(250, 0, null, 6), null, 2)),
                        v_2.f(v.p_2.d(250, 0, null, 6), 2)
                            .a(v_2.o(v.p_2.d(250, 0, null, 6), null, 2)), null,
                        k0.h_2.c(
                            -917840633,
                            ActionButtonLambda(source as A9.b_2, handler as () -> Any?, payload as (Any?) -> Any?, visibleState),
                            composer
                        ), composer, 200064,
                        18
                    )
                }
                return Unit
            }
            2 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && (composer as m_2).x()) {
                    composer.N()
                } else {
                    // A missing note and a trashed note both become null, so render receives the
                    // same input for either.
                    var note = (source as R1_2).value as Note?
                    if (note == null || note.isTrash) {
                        note = null
                    }
                    // A null target passes this nullable cast and is rejected by the check below.
                    // A non-null target of another type fails at the cast itself.
                    val glanceId = target as c_2?
                    if (glanceId !is c_2) {
                        throw IllegalArgumentException("This method only accepts App Widget Glance Id")
                    }
                    val appWidgetId = glanceId.a_3
                    (payload as BaseWidgetContent).render(appWidgetId, note, composer)
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && (composer as m_2).x()) {
                    composer.N()
                } else {
                    val composerImpl = composer as m_2
                    composerImpl.V(-534706435)
                    // The preferences object is read before the note id, so its cast must hold on
                    // every composition.
                    val preferences = composerImpl.k(k2.h_2.c) as c2.b_2
                    composerImpl.p(false)
                    val noteId = preferences.c(BaseWidgetContent.noteIdKey) as Long?
                    val id = noteId ?: -1L
                    // The observed note state becomes the source slot of the variant-2 instance,
                    // which is where branch 2 reads it.
                    val noteState: t0_2 = C1.a((handler as NoteActions).observeNote(id), null, null, composerImpl, 48, 2)
                    // In the wrapped instance, source becomes the manager in handler, target stays
                    // the glance id, and payload stays the widget.
                    WidgetTheme.wrap(
                        null,
                        k0.h_2.c(
                            -222689711,
                            SetPasswordLambda(source as Y_2, target as c_2, payload as BaseWidgetContent, noteState),
                            composerImpl
                        ),
                        composerImpl,
                        48
                    )
                }
                return Unit
            }
        }
    }

    /**
     * The slots are stored unchecked; casts fail only when invoke runs the branch that needs them.
     */
    constructor(handler: Any?, source: Any?, target: Any?, payload: Any?, variant: Int) {
        this.variant = variant
        this.handler = handler
        this.source = source
        this.target = target
        this.payload = payload
    }

    /**
     * The manager goes to handler and the note state to source, matching the reads in branch 2.
     */
    constructor(manager: Y_2, glanceId: c_2, widget: BaseWidgetContent, noteState: t0_2) {
        variant = 2
        handler = manager
        target = glanceId
        payload = widget
        source = noteState
    }
}
