/*
 * Composable lambda that holds the full argument set of the note editor: twenty-four values plus
 * three change masks. When called with a composer and an int, it replays them into
 * NoteScreenKt.NoteEditor. The field names differ from some of the constructor parameter names,
 * but each value reaches NoteEditor in the position it had in the constructor.
 */
package app.ui;

import Z.J6_2;
import app.richtext.NoteContent;
import app.model.ExportType;

import java.util.List;

import kotlinx.datetime.Instant;

public final class NoteScreenComposable implements W9.e_2 {
    public final List $attachments;
    public final boolean $isNoteArchived;
    public final boolean $isPinned;
    public final List $labels;
    public final List $mediaItems;
    /**
     * This field is set from the createdAt constructor argument; likewise, $noteReminderTime takes
     * reminderTime.
     */
    public final Instant $noteCreatedAt;
    public final ExportType $noteLocationLabel;
    public final Q.i_2 $noteList;
    public final Instant $noteReminderTime;
    /**
     * A boxed Integer, stored and passed along as is, so whatever the caller supplied, null
     * included, reaches NoteEditor unchanged.
     */
    public final Integer $noteColorIndex;
    public final NoteEditorMarker $noteColors;
    public final NoteContent $noteContent;
    public final boolean $showEditor;
    public final boolean $showHints;
    public final J6_2 $tagSelector;
    public final W9.c_2 $onAddAttachment;
    public final W9.a $onBack;
    public final W9.a $onBackClick;
    public final W9.c_2 $onBodyChange;
    public final W9.c_2 $onColorIndexChange;
    public final W9.c_2 $onPinToggle;
    public final W9.c_2 $onTitleChange;
    public final boolean $readMode;
    public final androidx.compose.ui.g_2 $modifier;
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    /**
     * Parameter order is the exact order invoke passes to NoteEditor, which differs from the field
     * declaration order. A value added or moved here has to move in the call as well; otherwise
     * values of the same type, such as the boolean flags or the W9.c_2 callbacks, would swap
     * without a compile error.
     */
    public NoteScreenComposable(Q.i_2 noteList, NoteContent noteContent, List attachments, List labels,
            Instant createdAt, ExportType noteLocationLabel, Instant reminderTime, boolean isPinned,
            List mediaItems, NoteEditorMarker noteColors, boolean isNoteArchived, boolean showEditor,
            Integer noteColorIndex, J6_2 tagSelector, androidx.compose.ui.g_2 modifier,
            boolean readMode, boolean showHints, W9.a onBackClick, W9.c_2 onTitleChange,
            W9.c_2 onBodyChange, W9.c_2 onPinToggle,
            W9.c_2 onColorIndexChange, W9.c_2 onAddAttachment,
            W9.a onBack, int changed, int changed1, int changed2) {
        this.$noteList = noteList;
        this.$noteContent = noteContent;
        this.$attachments = attachments;
        this.$labels = labels;
        this.$noteCreatedAt = createdAt;
        this.$noteLocationLabel = noteLocationLabel;
        this.$noteReminderTime = reminderTime;
        this.$isPinned = isPinned;
        this.$mediaItems = mediaItems;
        this.$noteColors = noteColors;
        this.$isNoteArchived = isNoteArchived;
        this.$showEditor = showEditor;
        this.$noteColorIndex = noteColorIndex;
        this.$tagSelector = tagSelector;
        this.$modifier = modifier;
        this.$readMode = readMode;
        this.$showHints = showHints;
        this.$onBackClick = onBackClick;
        this.$onTitleChange = onTitleChange;
        this.$onBodyChange = onBodyChange;
        this.$onPinToggle = onPinToggle;
        this.$onColorIndexChange = onColorIndexChange;
        this.$onAddAttachment = onAddAttachment;
        this.$onBack = onBack;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The first argument is cast to c0.l in place, and the int argument is read and discarded.
        // Only $$changed gets bit 0 set (changed 16 goes through as 17); $$changed1 and $$changed2
        // pass as stored.
        NoteScreenKt.NoteEditor(this.$noteList, this.$noteContent, this.$attachments, this.$labels,
                this.$noteCreatedAt, this.$noteLocationLabel, this.$noteReminderTime, this.$isPinned, this.$mediaItems,
                this.$noteColors, this.$isNoteArchived, this.$showEditor, this.$noteColorIndex, this.$tagSelector,
                this.$modifier, this.$readMode, this.$showHints, this.$onBackClick, this.$onTitleChange,
                this.$onBodyChange, this.$onPinToggle, this.$onColorIndexChange, this.$onAddAttachment, this.$onBack,
                (c0.l) obj, c0.S0_2.a(this.$$changed | 1), c0.S0_2.a(this.$$changed1),
                c0.S0_2.a(this.$$changed2));
        return J9.z_2.a;
    }
}
