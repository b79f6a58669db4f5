/*
 * Drives a notes search. A retried stream of all notes is combined with the query, colour and type
 * state flows and filtered by filterNotes on the IO dispatcher, and the result is held as
 * filteredNotes in the view model's scope. availableColors and availableTypes come from the same
 * unfiltered stream. Each exposed StateFlow starts as an empty list and runs upstream only while
 * it is collected.
 */
package app.notes.ui3;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.backup.NoteActions;
import app.notes.sync.DelayCoroutine;
import app.notes.sync.NoteFlow;
import billing.flow.BillingFlowOperators;
import app.model.ExportType;
import app.model.ImageState;
import app.model.Media;
import app.model.MediaType;
import app.model.Note;
import app.model.NoteTask;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class NotesSearchViewModel extends ViewModel {
    public final MutableStateFlow _rawQuery = StateFlowKt.MutableStateFlow("");
    /**
     * Each debounced field refers to the same MutableStateFlow object as its underscored
     * counterpart, so a value set on either is the value the filter receives.
     */
    public final MutableStateFlow debouncedQuery = _rawQuery;
    public final MutableStateFlow _selectedColor = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow debouncedColor = _selectedColor;
    public final MutableStateFlow _selectedType = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow debouncedType = _selectedType;
    public final StateFlow filteredNotes;
    public final StateFlow availableColors;
    public final StateFlow availableTypes;
    public boolean initialized;

    public NotesSearchViewModel(final NoteActions noteActions) {
        final Flow observedNotes = noteActions.getDataSource().getNoteDao().observeNotes();
        // Resubscribes after failures, for up to Long.MAX_VALUE attempts, and DelayCoroutine
        // decides whether each retry happens.
        final Flow notesFlow = FlowKt.retry(new NoteFlow(observedNotes, 1), Long.MAX_VALUE, new DelayCoroutine(2, null));
        // The four flows are listed in the same order as filterNotes' parameters: notes, query,
        // colour, type.
        final BillingFlowOperators filteredFlow = new BillingFlowOperators(5, new Flow[]{notesFlow, debouncedQuery, debouncedColor, debouncedType}, new FilterNotesFunction(5, this, NotesSearchViewModel.class, "filterNotes", "filterNotes(Ljava/util/List;Ljava/lang/String;Lcom/lanvavia/notes/domain/model/NoteColor;Lcom/lanvavia/notes/ui/search/SearchType;)Ljava/util/List;", 4));
        final Flow filteredOnIo = FlowKt.flowOn(filteredFlow, Dispatchers.getIO());
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Upstream stays active for 5000 ms after the last collector leaves, so resubscribing
        // within that time does not restart it. The replayed value never expires.
        final SharingStarted whileSubscribed = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        // One shared empty list is the value of all three flows until their first results arrive.
        List initialValue = CollectionsKt.emptyList();
        this.filteredNotes = FlowKt.stateIn(filteredOnIo, scope, whileSubscribed, initialValue);
        // Available colors and types read the unfiltered note flow, so query, color and type never
        // change them.
        this.availableColors = FlowKt.stateIn(new NoteFlow(notesFlow, 4), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), initialValue);
        this.availableTypes = FlowKt.stateIn(FlowKt.flowOn(new BillingFlowOperators(1, notesFlow, this), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), initialValue);
        this.initialized = true;
    }

    /**
     * The notes matching every filter that is set: the query in the title, text or a task, the
     * colour, and the kind of content (as the type chips are built from). With no filter set
     * nothing matches, so the search starts empty.
     */
    public final List<Note> filterNotes(List<Note> notes, String query, ImageState color, NoteToolType type) {
        // Trimming and lower-casing let a query of "  Milk " match the title "Buy MILK".
        String needle = query.trim().toLowerCase();
        List<Note> result = new ArrayList<>();
        if (needle.isEmpty() && color == null && type == null) {
            return result;
        }
        for (Note note : notes) {
            // The colour is compared by reference against the note's category.
            if (color != null && note.getCategory() != color) continue;
            if (type != null && !hasType(note, type)) continue;
            // The text is only scanned once a note has passed the colour and type checks.
            if (!needle.isEmpty() && !matches(note, needle)) continue;
            result.add(note);
        }
        return result;
    }

    private static boolean matches(Note note, String needle) {
        if (note.getTitle().toLowerCase().contains(needle) || note.getContent().toLowerCase().contains(needle)) return true;
        for (NoteTask task : note.getTaskList()) {
            // Tasks with null text are skipped. The first match in the title, the content or any
            // task returns true.
            if (task.getText() != null && task.getText().toLowerCase().contains(needle)) return true;
        }
        return false;
    }

    private static boolean hasType(Note note, NoteToolType type) {
        boolean drawing = false, audio = false, image = false;
        for (Media media : note.getMediaList()) {
            // The path test is case-sensitive, so only paths containing "Drawing" exactly set the
            // drawing flag.
            if (media.getPath().contains("Drawing")) drawing = true;
            if (media.getType() == MediaType.AUDIO) audio = true;
            if (media.getType() == MediaType.IMAGE) image = true;
        }
        switch (type) {
            case DRAWING: return drawing;
            case RECORDING: return audio;
            // PHOTO needs an IMAGE media and no drawing path, so a note that has both matches
            // DRAWING but not PHOTO.
            case PHOTO: return image && !drawing;
            // Every other type value lands here and matches notes whose type is ExportType.TASK.
            default: return note.getType() == ExportType.TASK;
        }
    }
}
