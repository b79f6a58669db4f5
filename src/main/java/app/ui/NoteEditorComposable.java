/*
 * Composable lambda that captures fifteen toolbar values and two change masks. When the composer
 * calls it with two arguments, it forwards them in the same order to
 * NoteScreenKt.NoteEditorToolbar.
 */
package app.ui;

import app.richtext.UndoManager;
import app.model.ExportType;
import app.model.ImageState;
import app.theme.ThemeState;

public final class NoteEditorComposable implements W9.e_2 {
    public final boolean $showHints;
    public final ThemeState $accessibilitySettings;
    public final UndoManager $noteEditorStyle;
    public final boolean $isArchived;
    public final ExportType $noteLocationLabel;
    public final ImageState $reminderTime;
    public final long $createdAt;
    public final W9.a $onArchive;
    public final W9.a $onSave;
    public final W9.a $onReminderChange;
    public final boolean $canEdit;
    public final long $eventEnd;
    public final long $updatedAt;
    public final boolean $isPinned;
    public final W9.f_2 $modifier;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameter order matches the order invoke passes to NoteEditorToolbar, not the field
     * declaration order. Note that themeState is kept in the field named $accessibilitySettings,
     * so a reordering here has to be mirrored in the call.
     */
    public NoteEditorComposable(ThemeState themeState, boolean isArchived, boolean canEdit, boolean isPinned,
            UndoManager noteEditorStyle, ExportType noteLocationLabel, ImageState reminderTime,
            W9.a onReminderChange, W9.a onArchive, W9.a onSave, long createdAt, long eventEnd,
            long updatedAt, boolean showHints, W9.f_2 modifier, int changed, int changed1) {
        this.$accessibilitySettings = themeState;
        this.$isArchived = isArchived;
        this.$canEdit = canEdit;
        this.$isPinned = isPinned;
        this.$noteEditorStyle = noteEditorStyle;
        this.$noteLocationLabel = noteLocationLabel;
        this.$reminderTime = reminderTime;
        this.$onReminderChange = onReminderChange;
        this.$onArchive = onArchive;
        this.$onSave = onSave;
        this.$createdAt = createdAt;
        this.$eventEnd = eventEnd;
        this.$updatedAt = updatedAt;
        this.$showHints = showHints;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to c0.l and passed as the composer, while the int second
        // argument is read and its value discarded. Only the first mask gets bit 0 set, so 8
        // becomes 9, while $$changed1 goes through as stored.
        c0.l composer = (c0.l) obj;
        ((Number) obj2).intValue();
        NoteScreenKt.NoteEditorToolbar(this.$accessibilitySettings, this.$isArchived,
                this.$canEdit, this.$isPinned, this.$noteEditorStyle, this.$noteLocationLabel,
                this.$reminderTime, this.$onReminderChange, this.$onArchive,
                this.$onSave, this.$createdAt, this.$eventEnd,
                this.$updatedAt, this.$showHints, this.$modifier,
                composer, c0.S0_2.a(this.$$changed | 1), c0.S0_2.a(this.$$changed1));
        return J9.z_2.a;
    }
}
