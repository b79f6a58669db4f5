package calendar;

import K9.y_2;

import androidx.lifecycle.X_2;
import androidx.lifecycle.d0_2;

import app.backup.NoteActions;

import ja.e0_2;
import ja.l0_2;
import ja.o_2;

public final class ViewModelStateHolder extends d0_2 {
    public final e0_2 uiState;

    public ViewModelStateHolder(NoteActions noteActions) {
        // Built once from getActiveNotes() and tied to this view model's scope through
        // X_2.i(this).
        this.uiState = o_2.t(noteActions.getActiveNotes(), X_2.i(this), l0_2.a(5000L, 2), y_2.q);
    }
}
