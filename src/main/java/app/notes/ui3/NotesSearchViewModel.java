package app.notes.ui3;

import K9.y_2;
import app.backup.NoteActions;
import app.notes.sync.DelayCoroutine;
import app.notes.sync.NoteFlow;
import billing.flow.BillingFlowOperators;
import E2.a;
import ja.e0_2;
import ja.l0_2;
import ja.s0_2;
import ja.v0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.X_2;

public final class NotesSearchViewModel extends ViewModel {
    public final v0_2 _rawQuery = ja.o_2.c("");
    /**
     * Each debounced field is the same flow object as its underscored one, so a write to either is
     * seen through both.
     */
    public final v0_2 debouncedQuery = _rawQuery;
    public final v0_2 _selectedColor = ja.o_2.c(null);
    public final v0_2 debouncedColor = _selectedColor;
    public final v0_2 _selectedType = ja.o_2.c(null);
    public final v0_2 debouncedType = _selectedType;
    public final e0_2 filteredNotes;
    public final e0_2 notesByDay;
    public final e0_2 notesByMonth;
    public boolean initialized;

    public NotesSearchViewModel(final NoteActions noteActions) {
        final ja.h_2 noteFlowSourceC = noteActions.dataSource.noteDao.getNotes();
        // This one note flow feeds all three outputs below.
        final BillingFlowOperators billingFlowOperatorsS = ja.o_2.s(new NoteFlow(noteFlowSourceC, 1), new DelayCoroutine(2, null));
        // The flow array order must match the filterNotes parameters: notes list, query, color,
        // type.
        final BillingFlowOperators billingFlowOperators = new BillingFlowOperators(5, new ja.f_2[]{billingFlowOperatorsS, debouncedQuery, debouncedColor, debouncedType}, new FilterNotesFunction(5, this, NotesSearchViewModel.class, "filterNotes", "filterNotes(Ljava/util/List;Ljava/lang/String;Lcom/lanvavia/notes/domain/model/NoteColor;Lcom/lanvavia/notes/ui/search/SearchType;)Ljava/util/List;", 4));
        na.e_2 defaultColors = ga.M_2.a;
        final ja.f_2 combinedFlowP = ja.o_2.p(billingFlowOperators, na.d_2.D);
        a scope = X_2.i(this);
        final s0_2 sharingStartedA = l0_2.a(5000L, 2);
        y_2 listEquality = y_2.q;
        this.filteredNotes = ja.o_2.t(combinedFlowP, scope, sharingStartedA, listEquality);
        // Day and month groupings read the unfiltered note flow, so query, color and type never
        // change them.
        this.notesByDay = ja.o_2.t(new NoteFlow(billingFlowOperatorsS, 3), X_2.i(this), l0_2.a(5000L, 2), listEquality);
        this.notesByMonth = ja.o_2.t(ja.o_2.p(new BillingFlowOperators(1, billingFlowOperatorsS, this), na.d_2.D), X_2.i(this), l0_2.a(5000L, 2), listEquality);
        this.initialized = true;
    }
}
