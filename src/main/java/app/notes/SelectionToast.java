package app.notes;

import android.content.Context;

import app.ads.base.ContextUtils;
import app.ads.base.NoteSelectionHelper;
import app.model.Note;
import app.notes.ui2.NoteFeedViewModel;
import app.state.UiState;

import com.lanvavia.notes.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Result callback of the lock launcher. Once the pattern was set or verified (a non-null result),
 * the selection is locked when it held an unlocked note, and unlocked otherwise, with a toast.
 */
public final class SelectionToast implements Function1 {
    public final int variant;
    public final UiState uiState;
    public final NoteFeedViewModel viewModel;
    public final Context context;

    public SelectionToast(UiState uiState, NoteFeedViewModel viewModel, Context context, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object result) {
        if (result != null) {
            boolean lock = false;
            List selectedNotes = NoteSelectionHelper.selectedNotes(this.uiState);
            for (Object note : selectedNotes) {
                if (!((Note) note).isLocked()) {
                    lock = true;
                    break;
                }
            }
            this.viewModel.setSelectedLocked(lock);
            ContextUtils.showToastRes(this.context, lock ? R.string.notes_locked : R.string.notes_unlocked);
        }
        return Unit.INSTANCE;
    }
}
