package calendar;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.backup.NoteActions;
import app.model.Note;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;

public final class ViewModelStateHolder extends ViewModel {
    public final StateFlow<List<Note>> uiState;

    public ViewModelStateHolder(NoteActions noteActions) {
        // Built once from getActiveNotes() and tied to this view model's scope through
        // X_2.i(this).
        this.uiState = FlowKt.stateIn(noteActions.getActiveNotes(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 5000L, 0L, 2, null), CollectionsKt.emptyList());
    }
}
