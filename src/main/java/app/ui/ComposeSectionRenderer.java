/*
 * Serves as the restart block for the editor body. When invoked with a composer, it calls
 * NoteComposablesKt.NoteEditorBody again with the fifteen captured arguments, the composer and two
 * refreshed change-flag words. It keeps no state besides those arguments.
 */
package app.ui;

import app.richtext.NoteContent;
import app.model.ExportType;
import androidx.compose.ui.Modifier;
import Z.J6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSectionRenderer implements Function2 {
    public final ToolbarState toolbarState;
    public final NoteContent content;
    public final boolean expanded;
    public final boolean loading;
    public final ExportType exportType;
    public final NoteEditorState noteState;
    public final J6_2 editorState;
    public final boolean readOnly;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function2 renderer;
    public final Function1 onTitle;
    public final Function1 onText;
    public final Function1 onTag;
    public final Modifier modifier;
    /**
     * Fifteen parameters exceed the ten that fit in one change-flag word, so the call site
     * supplied two; both are kept so the call can be rebuilt.
     */
    public final int changed;
    public final int changed1;


    public ComposeSectionRenderer(ToolbarState toolbarState, NoteContent content, boolean expanded, boolean loading, ExportType exportType, NoteEditorState noteState, J6_2 editorState, boolean readOnly, Function0 onBack, Function0 onSave, Function2 renderer, Function1 onTitle, Function1 onText, Function1 onTag, Modifier modifier, int changed, int changed1) {
        this.toolbarState = toolbarState;
        this.content = content;
        this.expanded = expanded;
        this.loading = loading;
        this.exportType = exportType;
        this.noteState = noteState;
        this.editorState = editorState;
        this.readOnly = readOnly;
        this.onBack = onBack;
        this.onSave = onSave;
        this.renderer = renderer;
        this.onTitle = onTitle;
        this.onText = onText;
        this.onTag = onTag;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The first word gets the force bit (bit 0) before normalization, so the body runs again
        // even if no argument is seen as changed; the second word passes through as it is.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function1 onTag = this.onTag;
        Modifier modifier = this.modifier;
        // Arguments are positional: expanded, loading and readOnly are all booleans, and onTitle,
        // onText and onTag are all Function1. Their order must match NoteEditorBody exactly, or
        // values land in the wrong slot without a compile error.
        NoteComposablesKt.NoteEditorBody(this.toolbarState, this.content, this.expanded, this.loading, this.exportType, this.noteState, this.editorState, this.readOnly, this.onBack, this.onSave, this.renderer, this.onTitle, this.onText, onTag, modifier, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }


}
