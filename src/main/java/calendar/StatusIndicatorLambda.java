/*
 * Composable content that renders the given note as a NoteCard whose click calls onEditClick with
 * that note. The card color comes from the LocalAccentColors scheme: noteColor when the note's
 * status is ImageState.NONE and statusNoteColor otherwise. The text color is the captured
 * $baseTextColor.
 */
package calendar;

import J9.z_2;

import W9.a;
import W9.c_2;
import W9.e_2;

import androidx.compose.foundation.layout.B_2;
import androidx.compose.ui.g_2;

import app.model.ImageState;
import app.model.Note;
import app.notes.ui.NoteListUi;
import app.ui.accent.AccentChipKt;
import app.ui.accent.ColorScheme;

import c0.l;
import c0.m_2;

public final class StatusIndicatorLambda implements e_2 {
    public final long $baseTextColor;
    public final c_2 $onEditClick;
    public final Note $task;

    public StatusIndicatorLambda(Note note, c_2 onEditClick, long baseTextColor) {
        this.$task = note;
        this.$onEditClick = onEditClick;
        this.$baseTextColor = baseTextColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l composer = (l) composerArg;
        m_2 composerImpl;
        // When the low two bits of the changed flags equal 2 and x() returns true, only N() runs
        // and the card body below is skipped.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (m_2) composer).x()) {
            composerImpl.N();
        } else {
            Note task = this.$task;
            m_2 colorComposer;
            long noteColor;
            if (task.status == ImageState.NONE) {
                colorComposer = (m_2) composer;
                // Each branch opens two groups with U; the inner one closes right after the color
                // read, and the outer one, whose key differs per branch, closes after the if.
                colorComposer.U(-383809917);
                colorComposer.U(80669495);
                ColorScheme colors = (ColorScheme) colorComposer.k(AccentChipKt.LocalAccentColors);
                colorComposer.p(false);
                noteColor = colors.noteColor;
            } else {
                colorComposer = (m_2) composer;
                colorComposer.U(-383809108);
                colorComposer.U(80669495);
                ColorScheme colors = (ColorScheme) colorComposer.k(AccentChipKt.LocalAccentColors);
                colorComposer.p(false);
                noteColor = colors.statusNoteColor;
            }
            colorComposer.p(false);
            g_2 modifierPadding = B_2.k(g_2.a.q, 0.0F, 0.0F, 0.0F, 8, 7);
            m_2 rememberComposer = (m_2) composer;
            rememberComposer.U(-383815151);
            c_2 onEditClick = this.$onEditClick;
            // The click action is kept in the composer slot and rebuilt only when g reports that
            // onEditClick or the note changed, or when the slot still holds the l.a.a marker, so
            // recompositions with the same inputs reuse one ActionInvoker.
            boolean changed = rememberComposer.g(onEditClick) | rememberComposer.g(task);
            Object remembered = rememberComposer.H();
            if (changed || remembered == l.a.a) {
                remembered = new ActionInvoker(0, onEditClick, task);
                rememberComposer.f0(remembered);
            }
            a onClick = (a) remembered;
            rememberComposer.p(false);
            NoteListUi.NoteCard(this.$task, onClick, modifierPadding, noteColor, this.$baseTextColor, false, false, null, null, null, rememberComposer, 384, 992);
        }
        return z_2.a;
    }
}
