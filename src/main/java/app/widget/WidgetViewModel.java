package app.widget;

import app.backup.NoteActions;

import androidx.lifecycle.X_2;
import androidx.lifecycle.d0_2;

import ja.e0_2;
import ja.l0_2;

public final class WidgetViewModel extends d0_2 {
    public final e0_2 stateFlow;

    public WidgetViewModel(NoteActions actions) {
        // Built once in the constructor. Screens collect this field instead of calling
        // getActiveNotes() themselves.
        this.stateFlow = ja.o_2.t(actions.getActiveNotes(), X_2.i(this), l0_2.a(5000L, 2), K9.y_2.q);
    }
}
