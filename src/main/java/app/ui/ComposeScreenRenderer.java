/*
 * Serves as the restart block for the note editor screen. Invoking it with a composer calls
 * NoteComposablesKt.NoteEditorScreen again with the thirty values captured at construction, the
 * composer and three adjusted change-flag words. It holds no logic of its own: every field is
 * passed through unchanged, so the screen's behaviour lives entirely in NoteEditorScreen and this
 * class only replays that call.
 */
package app.ui;

import java.util.List;

import kotlinx.datetime.Instant;
import app.model.ConfirmGate;
import app.model.ExportType;
import app.model.ImageState;
import app.richtext.NoteContent;
import Q.i_2;
import T8.n_2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenRenderer implements Function2 {
    public final n_2 navigator;
    public final i_2 noteHolder;
    public final NoteContent content;
    public final List labels;
    public final List tags;
    public final List images;
    public final Instant createdAt;
    public final ExportType exportType;
    public final PendingSyncState syncState;
    public final boolean readOnly;
    public final ImageState imageState;
    public final Instant reminder;
    public final boolean pinned;
    public final boolean archived;
    public final boolean locked;
    public final boolean starred;
    public final boolean hasAudio;
    public final boolean hasImage;
    public final ConfirmGate confirmGate;
    public final NoteEditorMarker editorMarker;
    public final NoteEditorState editorState;
    public final Function1 onTitle;
    public final Function2 renderer;
    public final Function1 onTag;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function1 onPriority;
    public final Function0 onRetry;
    /**
     * Thirty parameters at ten per word give three change-flag words. All three must reach
     * NoteEditorScreen in this order, or Compose would read one group's change state as another's.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;


    public ComposeScreenRenderer(n_2 navigator, i_2 noteHolder, NoteContent content, List labels, List tags, List images, Instant createdAt, ExportType exportType, PendingSyncState syncState, boolean readOnly, ImageState imageState, Instant reminder, boolean pinned, boolean archived, boolean locked, boolean starred, boolean hasAudio, boolean hasImage, ConfirmGate confirmGate, NoteEditorMarker editorMarker, NoteEditorState editorState, Function1 onTitle, Function2 renderer, Function1 onTag, Function0 onBack, Function0 onSave, Function0 onDelete, Function0 onShare, Function1 onPriority, Function0 onRetry, int changed, int changed1, int changed2) {
        // The constructor only copies its arguments and validates nothing, so whatever is stored
        // here reaches NoteEditorScreen unchanged on every restart.
        this.navigator = navigator;
        this.noteHolder = noteHolder;
        this.content = content;
        this.labels = labels;
        this.tags = tags;
        this.images = images;
        this.createdAt = createdAt;
        this.exportType = exportType;
        this.syncState = syncState;
        this.readOnly = readOnly;
        this.imageState = imageState;
        this.reminder = reminder;
        this.pinned = pinned;
        this.archived = archived;
        this.locked = locked;
        this.starred = starred;
        this.hasAudio = hasAudio;
        this.hasImage = hasImage;
        this.confirmGate = confirmGate;
        this.editorMarker = editorMarker;
        this.editorState = editorState;
        this.onTitle = onTitle;
        this.renderer = renderer;
        this.onTag = onTag;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onPriority = onPriority;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word carries the force bit; changed1 and changed2 pass through
        // updateChangedFlags as they were.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // The call is positional: thirty values, then the composer, then the three words. Many
        // neighbours share a type, including six consecutive booleans from pinned to hasImage,
        // several Function0 callbacks and two Instants. A swap here still compiles but wires a
        // value to the wrong slot; for example, exchanging onSave and onDelete hands each callback
        // to the other's parameter.
        NoteComposablesKt.NoteEditorScreen(this.navigator, this.noteHolder, this.content, this.labels, this.tags, this.images, this.createdAt, this.exportType, this.syncState, this.readOnly, this.imageState, this.reminder, this.pinned, this.archived, this.locked, this.starred, this.hasAudio, this.hasImage, this.confirmGate, this.editorMarker, this.editorState, this.onTitle, this.renderer, this.onTag, this.onBack, this.onSave, this.onDelete, this.onShare, this.onPriority, this.onRetry, composer, updatedChanged, updatedChanged1, updatedChanged2);
        return Unit.INSTANCE;
    }


}
