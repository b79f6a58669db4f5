/*
 * ViewModel that exposes the active notes from NoteActions as a StateFlow that starts as an empty
 * list.
 */
package app.widget;

import app.backup.NoteActions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class WidgetViewModel extends ViewModel {
    public final StateFlow stateFlow;

    public WidgetViewModel(NoteActions actions) {
        // Sharing stops 5000 ms after the last collector leaves, so a short gap between collectors
        // keeps the upstream running; Long.MAX_VALUE means the last list is never reset to empty.
        this.stateFlow = FlowKt.stateIn(actions.getActiveNotes(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), CollectionsKt.emptyList());
    }
}
